/*
 * Drives a multi-page input form: it loads the layout for formId, tracks which screen (list, input
 * page, confirm, complete, exit) is shown, validates field values and sends them through
 * Form2Repository. The loaded layout feeds the derived LiveData: the first screen, titles, button
 * labels, and pages with a nearest-shop group. screenData holds the single screen state that
 * navigation methods replace and the UI reads. Per-field error sets live in two maps keyed by
 * component key, shared by the error-message, register-button and server-error paths. state
 * reports loading and sending progress, and retryLoadingLayout resumes a failed load by setting it
 * back to LayoutLoading.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import android.app.Application
import android.content.Intent
import android.location.Location
import android.view.View
import android.webkit.CookieManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.api.ResolvableApiException
import com.newrelic.agent.android.NewRelic
import java.security.InvalidParameterException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.LocationRepository
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository
import li.yapp.sdk.features.form2.data.Form2Repository
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.InputErrorInfo
import li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.CompleteScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.components.ComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.CompositeInputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputShopSelectComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputDateComponentValidator
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputSelectComponentValidator
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputTextComponentValidator
import li.yapp.sdk.support.YLMarketingCloud

/**
 * Form2 の画面で用いる ViewModel です
 *
 * - 画面初期化時に、[formId] プロパティを指定してください
 *
 * - 画面表示には [screen] で公開されている画面種類を参照してください
 *
 * - 画面遷移などのトリガーは主に以下のメソッドを用いて行います
 *   - 基本操作：[moveToInput], [moveToPrevInput], [moveToNextInput], [moveToPrevScreen]
 *   - 画面操作：[skipFormInput], [sendInputValues], [close]
 *
 * - 読み込み・送信の状態は [state] で公開されています
 *
 * - 入力操作の途中でボトムシートを出現させる場合、[showBottomSheet] / [hideBottomSheet] を用います
 *
 * - 入力操作のための UI を提供したい場合、[showKeyboardAccessoryView] / [hideKeyboardAccessoryView] を用います
 */
class Form2ViewModel internal constructor(
    application: Application,
    private val inputTextComponentValidator: InputTextComponentValidator,
    private val inputSelectComponentValidator: InputSelectComponentValidator,
    private val inputDateComponentValidator: InputDateComponentValidator,
    private val form2Repository: Form2Repository,
    private val webFormAutoCompleteRepository: WebFormAutoCompleteRepository,
    private val locationRepository: LocationRepository,
    private val defaultManager: YLDefaultManager,
    private val cookieManager: CookieManager
) : AndroidViewModel(application), DefaultLifecycleObserver {
    /**
     * The input component that opened the current input page through moveToInput(componentInfo);
     * it is reset to null only when that same component loses focus.
     */
    var focusComponent: InputComponentInfo? = null
        private set

    /**
     * Assigning a new id starts loading its layout; assigning the same id again does nothing. On
     * success the layout, LayoutLoaded and a screen-tracking event are published. On failure the
     * coroutine posts LayoutLoadError, suspends until state becomes LayoutLoading (which
     * retryLoadingLayout sets), and then tries again.
     */
    var formId: String = ""
        set(value) {
            if (value != field) {
                field = value
                viewModelScope.launch {
                    stateData.postValue(State.LayoutLoading)
                    while (true) {
                        try {
                            // Reads the backing field through the property, so a retry fetches the
                            // id current at that moment.
                            val layout = form2Repository.getFormLayoutInfo(formId)
                            formLayoutData.postValue(layout)
                            stateData.postValue(State.LayoutLoaded)
                            trackScreen(layout.trackingScreenName)
                            return@launch
                        } catch (e: Exception) {
                            stateData.postValue(State.LayoutLoadError)
                            // 再読み込みが要求されるまで待つ
                            state.asFlow().filter { it is State.LayoutLoading }.first()
                        }
                    }
                }
            }
        }

    private val formLayoutData = MutableLiveData<FormLayoutInfo>()
    /**
     * Written with postValue from coroutines, and with value from main-thread calls such as
     * retryLoadingLayout and sendInputValues.
     */
    private val stateData = MutableLiveData<State>()
    val state: LiveData<State> = stateData

    /**
     * Each layout delivered to data resets the screen. With appearance.showList it opens the list
     * screen; otherwise it opens the first input page with no originating screen. The next-button
     * state is then recomputed for that screen.
     */
    private val screenData = MutableLiveData<Screen>().also { liveData ->
        // レイアウト取得時に最初の画面を設定する
        data.observeForever { layout ->
            liveData.value = if (layout.appearance.showList) {
                Screen.List(layout.appearance.list)
            } else {
                Screen.Input(layout.appearance.input, 0, null)
            }
            updateNextButtonEnabled()
        }
    }
    val screen: LiveData<Screen> = screenData

    /**
     * Holds at most one pending view action; the UI collects viewAction, performs it and calls
     * consumeViewAction to reset it to null. A StateFlow drops a value equal to its current one,
     * so a second identical ScanBarcode is only delivered after that reset.
     */
    private val viewActionData = MutableStateFlow<ViewAction?>(null)
    private val viewActionFlow = viewActionData.asStateFlow()

    val appearance: LiveData<FormLayoutInfo.Appearance> = data.map { it.appearance }

    /**
     * Lazy because currentLocation is declared further down and would still be null while this
     * initializer ran. The page list is recomputed whenever the layout or the location changes. As
     * a MediatorLiveData it only receives values while it has an active observer.
     */
    val pages: LiveData<List<FormLayoutInfo.Page>> by lazy {
        MediatorLiveData<List<FormLayoutInfo.Page>>().apply {
            addSource(data) { value = createModifiedPages() }
            addSource(currentLocation) { value = createModifiedPages() }
        }
    }

    val title: LiveData<String> by lazy {
        MediatorLiveData<String>().apply {
            // The layout argument is ignored; the title depends only on the screen's appearance,
            // and screens without a title (Exit, or none yet) give an empty string.
            val titleOf: (FormLayoutInfo?, Screen?) -> String = { _, screen ->
                when (screen) {
                    is Screen.Input -> screen.appearance.title
                    is Screen.List -> screen.appearance.title
                    is Screen.Confirm -> screen.appearance.title
                    is Screen.Complete -> screen.appearance.title
                    else -> ""
                }
            }
            // Both sources are observed, so a title is produced whichever of layout or screen
            // arrives later.
            addSource(data) { value = titleOf(it, screen.value) }
            addSource(screen) { value = titleOf(data.value, it) }
        }
    }

    /**
     * Back navigation is offered only on input pages and the confirm screen, the screens that
     * moveToPrevScreen accepts without throwing.
     */
    val prevButtonEnabled: LiveData<Boolean> = screen.map { screen ->
        when (screen) {
            is Screen.Input -> true
            is Screen.Confirm -> true
            else -> false
        }
    }

    /**
     * Starts disabled and is changed only by updateNextButtonEnabled.
     */
    private val nextButtonEnabledData = MutableLiveData(false)
    val nextButtonEnabled: LiveData<Boolean>
        get() = nextButtonEnabledData

    val nextButtonLabel: LiveData<String> by lazy {
        MediatorLiveData<String>().apply {
            // Complete and Exit screens have no next button, so they map to an empty label.
            val labelOf: (FormLayoutInfo?, Screen?) -> String = { _, screen ->
                when (screen) {
                    is Screen.Input -> screen.appearance.nextButtonLabel
                    is Screen.List -> screen.appearance.nextButtonLabel
                    is Screen.Confirm -> screen.appearance.nextButtonLabel
                    else -> ""
                }
            }
            addSource(data) { value = labelOf(it, screen.value) }
            addSource(screen) { value = labelOf(data.value, it) }
        }
    }

    /**
     * Any screen change, even to another screen of the same type, clears the sheet, so a sheet
     * never outlives the input page that opened it.
     */
    private val bottomSheetData = MediatorLiveData<BottomSheet?>().apply {
        // 画面が切り替わったらボトムシートを閉じる
        addSource(screen) { value = null }
    }
    val bottomSheet: LiveData<BottomSheet?> = bottomSheetData

    /**
     * Holds the accessory view shown above the keyboard; only input screens may set it.
     */
    private val keyboardAccessoryViewData = MutableLiveData<View?>(null)
    val keyboardAccessoryViews: LiveData<View?> = keyboardAccessoryViewData

    /**
     * Input errors come from validators and from server responses in onServerError; validation
     * errors come only from validators. Entries are created on first access and then reused, so
     * every observer of a key shares the same LiveData.
     */
    private val inputErrorsByKey = HashMap<String, MutableLiveData<Set<String>>>()
    private val validationErrorsByKey = HashMap<String, MutableLiveData<Set<String>>>()

    /**
     * Null until updateCurrentLocation posts a location; while it is null the nearest-shop group
     * is empty.
     */
    private val currentLocation = MutableLiveData<Location?>(null)

    private val scannedBarcodeData = MutableLiveData<InputTextComponentInfo?>(null)

    /** バーコードで値が入った文字入力欄（入力欄はこれを見て表示を更新する） */
    val scannedBarcode: LiveData<InputTextComponentInfo?> = scannedBarcodeData

    /**
     * Its backing store is formLayoutData, which is set only by the formId loader.
     */
    val data: LiveData<FormLayoutInfo>
        get() = formLayoutData

    val viewAction: Flow<ViewAction?>
        get() = viewActionFlow

    /**
     * Lists the input components placed directly in page rows. A composite component appears as
     * one entry, and its sub-components are not expanded here. The list is empty before the layout
     * loads.
     */
    val inputItems: List<InputComponentInfo>
        get() = data.value?.pages.orEmpty()
            .flatMap { page -> page.rows.flatMap { row -> row.components.mapNotNull { it as? InputComponentInfo } } }

    /**
     * Builds a new MediatorLiveData on every read and throws IllegalStateException when no layout
     * is loaded yet. The value is true only when every input component has empty input and
     * validation error sets. For example, one server error under a component key turns it false
     * until that set is cleared.
     */
    val registerButtonEnabled: LiveData<Boolean>
        get() {
            val formLayout = data.value ?: throw IllegalStateException()
            val components = formLayout.pages
                .flatMap { it.rows }
                .flatMap { it.components }
                .filterIsInstance(InputComponentInfo::class.java)

            val registerButtonEnabled = MediatorLiveData<Boolean>()
            // All sources share one observer that rechecks every item of inputItems, not only the
            // one whose errors changed.
            val observer = Observer<Set<String>> {
                registerButtonEnabled.value = inputItems.all { inputComponent ->
                    inputErrorsLiveData(inputComponent).value.isNullOrEmpty() &&
                        validationErrorsLiveData(inputComponent).value.isNullOrEmpty()
                }
            }
            // Each error LiveData is wrapped in distinctUntilChanged because applyValidation
            // writes a set on every call, even when its contents are unchanged.
            components.forEach { inputComponent ->
                registerButtonEnabled.addSource(validationErrorsLiveData(inputComponent).distinctUntilChanged(), observer)
                registerButtonEnabled.addSource(inputErrorsLiveData(inputComponent).distinctUntilChanged(), observer)
            }
            return registerButtonEnabled
        }

    override fun onCreate(owner: LifecycleOwner) {}
    override fun onStart(owner: LifecycleOwner) {}
    /**
     * Sends the screen-tracking event again each time the owner resumes, but only once a layout
     * has been loaded.
     */
    override fun onResume(owner: LifecycleOwner) {
        data.value?.let {
            AnalyticsManager.sendScreenTrackingForForm2(
                getApplication(),
                it.trackingScreenName,
                formId
            )
        }
    }

    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {}

    /**
     * Everything a bottom sheet needs to render: one label and one adapter per group, the
     * selection mode and the look. When actionChannel is given, collapseBottomSheet can use it to
     * ask the sheet to collapse.
     */
    data class BottomSheet(
        val groupLabels: List<String>,
        val adapters: List<RecyclerView.Adapter<out RecyclerView.ViewHolder>>,
        val multipleSelection: Boolean,
        val appearance: BottomSheetAppearance,
        val itemAnimator: RecyclerView.ItemAnimator?,
        val actionChannel: Channel<Action>?
    ) {
        /**
         * Commands sent through BottomSheet.actionChannel; message defaults to an empty string.
         */
        sealed class Action(val message: String) {
            class Collapse(message: String = "") : Action(message)
            class Expand(message: String = "") : Action(message)
        }
    }

    /**
     * LayoutLoading, LayoutLoaded and LayoutLoadError follow the formId loader. InputValueSending,
     * InputValueSent and InputValueSendError follow sendInputValues, and the error carries the
     * text to show.
     */
    sealed class State {
        object LayoutLoading : State()
        object LayoutLoaded : State()
        object LayoutLoadError : State()
        object InputValueSending : State()
        object InputValueSent : State()
        class InputValueSendError(val errorMessage: String) : State()
    }

    sealed class Screen {
        /**
         * index is the zero-based page shown. from is the screen that opened the input flow and is
         * carried along while paging, so updateNextButtonEnabled can tell an entry from List or
         * Confirm. It is null when the flow began on the first page or came back from confirm.
         */
        class Input(val appearance: InputScreenAppearance, val index: Int, val from: Screen?) : Screen()
        class List(val appearance: ListScreenAppearance) : Screen()
        /**
         * Uses the list appearance, the same appearance the list screen gets.
         */
        class Confirm(val appearance: ListScreenAppearance) : Screen()
        class Complete(
            val page: FormLayoutInfo.Page,
            val appearance: CompleteScreenAppearance
        ) : Screen()
        /**
         * Leaving the form. nextScreenUrl comes from the send result, while close, skip and
         * closeCompleteScreen pass an empty string.
         */
        class Exit(val nextScreenUrl: String) : Screen()
    }

    /**
     * Returns the layout's pages with one extra group of nearby shops appended to every
     * shop-select component, only when the resource flag use_location_permission is true. Other
     * components are returned unchanged. Pages, rows and matched components are rebuilt with copy,
     * so the loaded layout keeps its original groups.
     */
    private fun createModifiedPages(): List<FormLayoutInfo.Page>? {
        return data.value?.pages?.map { page ->
            page.copy(rows = page.rows.map { row ->
                row.copy(row.components.map { componentInfo ->
                    if (componentInfo is InputShopSelectComponentInfo &&
                        getApplication<Application>().resources.getBoolean(R.bool.use_location_permission)
                    ) {
                        val groupLabel = getApplication<Application>()
                            .getString(R.string.form2_shop_select_near_location_group_label)
                        componentInfo.copy(
                            itemGroups = componentInfo.itemGroups + listOf(
                                SelectComponentInfo.ItemGroup(
                                    groupLabel,
                                    sortedShopListByNearCurrentLocation(componentInfo),
                                    true
                                )
                            )
                        )
                    } else {
                        componentInfo
                    }
                })
            })
        }
    }

    /**
     * 現在地から近い順に店舗を並べ、距離を説明に付け加える
     */
    private fun sortedShopListByNearCurrentLocation(
        componentInfo: InputShopSelectComponentInfo
    ): List<SelectComponentInfo.Item> {
        // Without a known location no shops are listed, so the appended group is empty.
        val location = currentLocation.value ?: return emptyList()
        // Items from all existing groups are merged into one list before distances are computed.
        return componentInfo.itemGroups
            .flatMap { it.items }
            .map { item ->
                val distance = componentInfo.locationMap[item.id]?.let { latLng ->
                    val results = FloatArray(1)
                    Location.distanceBetween(
                        location.latitude,
                        location.longitude,
                        latLng.latitude,
                        latLng.longitude,
                        results
                    )
                    results[0]
                }
                item to distance
            }
            .sortedBy { it.second }
            .take(30)
            .map { (item, distance) ->
                item.copy(
                    description = item.description + (distance?.let { " (%.1f km)".format(it / 1000.0f) } ?: "")
                )
            }
    }

    private fun trackScreen(screenName: String) {
        AnalyticsManager.sendScreenTrackingForForm2(getApplication(), screenName, formId)
    }

    /**
     * Creates an empty-set LiveData the first time a key is seen, so callers can observe a key
     * before any error exists.
     */
    private fun inputErrorsLiveData(info: InputComponentInfo): MutableLiveData<Set<String>> =
        inputErrorsByKey.getOrPut(info.key) { MutableLiveData<Set<String>>(emptySet()) }

    private fun validationErrorsLiveData(info: InputComponentInfo): MutableLiveData<Set<String>> =
        validationErrorsByKey.getOrPut(info.key) { MutableLiveData<Set<String>>(emptySet()) }

    /**
     * 該当コンポーネントが含まれるページの Index を返す（見つからない場合は -1）
     */
    private fun findPageIndex(info: ComponentInfo): Int? {
        // Gives null when no layout is loaded and -1 (from indexOfFirst) when no page holds the
        // component. A component matches when it sits directly in a row or inside a composite's
        // inputComponents, so sub-fields resolve to their page.
        val pages = data.value?.pages ?: return null
        return pages.indexOfFirst { page ->
            page.rows
                .flatMap { row ->
                    row.components.flatMap { component ->
                        ((component as? CompositeInputComponentInfo)?.inputComponents ?: emptyList()) + listOf(component)
                    }
                }
                .contains(info)
        }
    }

    /**
     * The sheet is also cleared on every screen change through bottomSheetData's source.
     */
    fun hideBottomSheet() {
        bottomSheetData.value = null
    }

    /**
     * Clears only when the given view is the one shown, so a late hide from an older view leaves a
     * newer accessory view in place.
     */
    fun hideKeyboardAccessoryView(view: View) {
        if (keyboardAccessoryViews.value == view) {
            keyboardAccessoryViewData.value = null
        }
    }

    /**
     * Does nothing outside input screens or before the layout loads. A page with two required
     * fields, one of them empty, gives false; when both have values it gives true. Entering from
     * Confirm always disables the button, and so does entering from List on the last page.
     */
    private fun updateNextButtonEnabled() {
        val screen = screen.value as? Screen.Input ?: return
        val formLayout = data.value ?: return
        val enabled = when {
            // 確認画面から遷移したときは次へボタンを無効にする
            screen.from is Screen.Confirm -> false
            // pages.size - 1 is the last index; with 3 pages, index 2 opened from the list
            // disables next.
            screen.from is Screen.List && screen.index >= formLayout.pages.size - 1 -> false
            else -> formLayout.pages[screen.index].rows
                .flatMap { it.components }
                .mapNotNull { info -> info as? InputComponentInfo }
                .filter { it.required }
                .all { it.hasValue() }
        }
        nextButtonEnabledData.value = enabled
    }

    /**
     * Copies the current input and validation error sets and lets the lambda add or remove
     * messages in place. Both sets are then written back, so validators see, and can clear,
     * earlier errors, including those set by the server.
     */
    private fun <T : InputComponentInfo> applyValidation(
        info: T,
        validation: (T, MutableSet<String>, MutableSet<String>) -> Unit
    ) {
        val inputErrorsLiveData = inputErrorsLiveData(info)
        val validateErrorsLiveData = validationErrorsLiveData(info)

        val inputErrors = inputErrorsLiveData.value.orEmpty().toMutableSet()
        val validationErrors = validateErrorsLiveData.value.orEmpty().toMutableSet()

        validation.invoke(info, inputErrors, validationErrors)

        inputErrorsLiveData.value = inputErrors
        validateErrorsLiveData.value = validationErrors
    }

    /**
     * Runs the lost-focus validators and releases focusComponent if this component held it.
     */
    fun onComponentLostFocus(componentInfo: InputComponentInfo) {
        if (focusComponent == componentInfo) {
            focusComponent = null
        }

        // Text, select and date fields use their lost-focus validation. Other types are left as
        // they are.
        applyValidation(componentInfo) { inputComponent, messageErrors, validationErrors ->
            when {
                inputComponent is InputTextComponentInfo -> {
                    inputTextComponentValidator.validateAtLostFocus(inputComponent, messageErrors, validationErrors)
                }
                inputComponent is SelectComponentInfo -> {
                    inputSelectComponentValidator.validateAtLostFocus(inputComponent, messageErrors, validationErrors)
                }
                inputComponent is InputDateComponentInfo.Field -> {
                    inputDateComponentValidator.validateAtLostFocus(inputComponent, messageErrors, validationErrors)
                }
            }
        }
    }

    /**
     * The next button depends only on required fields, so it is recomputed only for those.
     * oldValue is narrowed per type. Text uses it as a String, or an empty string if it is not
     * one. Selects keep only the String entries of a list, and dates ignore it and pass Unit.
     */
    fun onComponentValueChanged(componentInfo: InputComponentInfo, oldValue: Any) {
        if (componentInfo.required) {
            updateNextButtonEnabled()
        }

        applyValidation(componentInfo) { inputComponent, messageErrors, validationErrors ->
            when {
                inputComponent is InputTextComponentInfo -> {
                    inputTextComponentValidator.validateAtInputValueChanged(inputComponent, oldValue as? String ?: "", messageErrors, validationErrors)
                }
                inputComponent is SelectComponentInfo -> {
                    inputSelectComponentValidator.validateAtInputValueChanged(inputComponent, (oldValue as? List<*>).orEmpty().filterIsInstance<String>(), messageErrors, validationErrors)
                }
                inputComponent is InputDateComponentInfo.Field -> {
                    // While the day part has focus, validation waits until the field has a value,
                    // so a partly typed date is not flagged. With any other part in focus it
                    // validates on every change.
                    when {
                        inputComponent.focusTargetState == InputDateComponentInfo.Field.Key.DAY && inputComponent.hasValue() -> {
                            inputDateComponentValidator.validateAtInputValueChanged(inputComponent, Unit, messageErrors, validationErrors)
                        }
                        inputComponent.focusTargetState != InputDateComponentInfo.Field.Key.DAY -> {
                            inputDateComponentValidator.validateAtInputValueChanged(inputComponent, Unit, messageErrors, validationErrors)
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Returns a new LiveData on each call that merges error sets, input errors before validation
     * errors for each component. For a composite it reads the sets of each sub-component, not the
     * composite's own key. Values arrive through postValue, so even the first list is delivered
     * asynchronously on the main thread.
     */
    fun errorMessageForComponent(componentInfo: InputComponentInfo): LiveData<List<String>> {
        val combinedLiveData: List<MutableLiveData<Set<String>>> =
            if (componentInfo is CompositeInputComponentInfo) {
                componentInfo.inputComponents.flatMap { subInputComponent ->
                    listOf(inputErrorsLiveData(subInputComponent), validationErrorsLiveData(subInputComponent))
                }
            } else {
                listOf(inputErrorsLiveData(componentInfo), validationErrorsLiveData(componentInfo))
            }

        // Reads every current set each time a source changes, so each value is the full list, not
        // only the changed part.
        val errorMessages = { combinedLiveData.flatMap { it.value.orEmpty() } }

        return MediatorLiveData<List<String>>().apply {
            postValue(errorMessages())
            combinedLiveData.forEach { liveData ->
                addSource(liveData) {
                    postValue(errorMessages())
                }
            }
        }
    }

    /**
     * Opens the page holding the component from a non-input screen and remembers that screen as
     * from. It throws UnsupportedOperationException when already on an input page. It sends an
     * edit-input event when the component already has a value, otherwise a new-input event, both
     * with the list page's tracking settings.
     */
    fun moveToInput(componentInfo: InputComponentInfo) {
        if (screen.value is Screen.Input) throw UnsupportedOperationException()
        val formLayout = data.value ?: return
        findPageIndex(componentInfo)?.let {
            focusComponent = componentInfo
            screenData.value = Screen.Input(formLayout.appearance.input, it, screen.value)
            updateNextButtonEnabled()
            if (componentInfo.hasValue()) {
                AnalyticsManager.sendEventForForm2EditInput(
                    getApplication(),
                    formLayout.listPageEventTrackingSettings.category,
                    formLayout.listPageEventTrackingSettings.label
                )
            } else {
                AnalyticsManager.sendEventForForm2NewInput(
                    getApplication(),
                    formLayout.listPageEventTrackingSettings.category,
                    formLayout.listPageEventTrackingSettings.label
                )
            }
        }
    }

    /**
     * Opens page index and does nothing when it is already shown. The originating screen is kept
     * from the current input screen, or else the current screen becomes it. Between input pages it
     * sends an event with the settings of the page being left: next when the target is higher,
     * previous otherwise (1 to 2 sends next with page 1's settings).
     */
    fun moveToInput(index: Int) {
        when {
            screen.value is Screen.Input && (screen.value as Screen.Input).index == index -> return
        }
        val formLayout = data.value ?: return
        val currentIndex = (screen.value as? Screen.Input)?.index
        screenData.value =
            Screen.Input(formLayout.appearance.input, index, screen.value.let { if (it is Screen.Input) it.from else it })
        updateNextButtonEnabled()

        if (currentIndex != null) {
            val page = formLayout.pages[currentIndex]
            when (currentIndex < index) {
                true -> AnalyticsManager.sendEventForForm2NextButtonTapped(
                    getApplication(),
                    page.eventTrackingSettings.category,
                    page.eventTrackingSettings.label
                )
                false -> AnalyticsManager.sendEventForForm2PrevButtonTapped(
                    getApplication(),
                    page.eventTrackingSettings.category,
                    page.eventTrackingSettings.label
                )
            }
        }
    }

    /**
     * Goes to the next page, or to the confirm screen after the last one; on index 2 of 3 pages
     * the confirm screen opens. The count comes from pages, the location-adjusted list. The change
     * runs in a coroutine on the view model scope rather than directly.
     */
    fun moveToNextInput() {
        val screen = screen.value as? Screen.Input ?: return
        val formLayout = data.value ?: return
        val index = screen.index
        val pageCount = pages.value?.size ?: 0

        viewModelScope.launch {
            if (index + 1 < pageCount) {
                moveToInput(index + 1)
            } else {
                screenData.value = Screen.Confirm(formLayout.appearance.list)
            }
        }
    }

    fun moveToPrevInput() {
        val screen = screen.value as? Screen.Input ?: return
        val formLayout = data.value ?: return

        // The sequence repeats the current index, and one mapped element is taken, giving index -
        // 1, or 0 on the first page: 2 gives 1, 0 gives 0.
        generateSequence { screen.index }
            .map { if (it > 0) it - 1 else it }
            .take(1)
            .last()
            .also {
                // Moves and tracks only when the page actually changes, so on the first page this
                // method does nothing. from is preserved, and the event uses the settings of the
                // page being left.
                if (it < screen.index) {
                    screenData.value = Screen.Input(formLayout.appearance.input, it, screen.from)
                    updateNextButtonEnabled()

                    val page = formLayout.pages[screen.index]
                    AnalyticsManager.sendEventForForm2PrevButtonTapped(
                        getApplication(),
                        page.eventTrackingSettings.category,
                        page.eventTrackingSettings.label
                    )
                }
            }
    }

    /**
     * From an input page it returns to the list screen when showList is set, and otherwise to the
     * confirm screen. From confirm it returns to the last input page with no originating screen.
     * Any other screen throws UnsupportedOperationException. withTracking controls the
     * previous-button event.
     */
    fun moveToPrevScreen(withTracking: Boolean) {
        when (screen.value) {
            is Screen.Input -> {
                val formLayout = data.value
                val input = screen.value as Screen.Input
                if (formLayout != null) {
                    // showList の設定に応じて一覧画面か確認画面に戻る
                    if (formLayout.appearance.showList) {
                        screenData.value = Screen.List(formLayout.appearance.list)
                    } else {
                        screenData.value =
                            Screen.Confirm(formLayout.appearance.list)
                    }
                    if (withTracking) {
                        val page = formLayout.pages[input.index]
                        AnalyticsManager.sendEventForForm2PrevButtonTapped(
                            getApplication(),
                            page.eventTrackingSettings.category,
                            page.eventTrackingSettings.label
                        )
                    }
                }
            }

            is Screen.Confirm -> {
                val formLayout = data.value
                if (formLayout != null) {
                    // from is null here, so updateNextButtonEnabled checks the page's required
                    // fields instead of forcing the button off.
                    screenData.value = Screen.Input(
                        formLayout.appearance.input,
                        formLayout.pages.size - 1, null
                    )
                    if (withTracking) {
                        AnalyticsManager.sendEventForForm2PrevButtonTapped(
                            getApplication(),
                            formLayout.listPageEventTrackingSettings.category,
                            formLayout.listPageEventTrackingSettings.label
                        )
                    }
                }
            }
            else -> throw UnsupportedOperationException()
        }
        // Runs after every branch and does nothing when the new screen is not an input page.
        updateNextButtonEnabled()
    }

    /**
     * Quiet variant of moveToPrevScreen for input screens: other screens are ignored instead of
     * throwing, and no event is sent.
     */
    fun dismissInput() {
        if (screen.value !is Screen.Input) return
        moveToPrevScreen(false)
    }

    /**
     * With a current activity it asks for confirmation and exits only when discard is pressed;
     * without one it exits at once. The close event is sent straight away in either case, using
     * the tracking settings of the screen shown at that moment.
     */
    fun close() {
        (getApplication<Application>() as BaseApplication).currentActivity()?.let {
            AlertDialog.Builder(it)
                .setMessage(R.string.form2_message_for_exit_confirmation)
                .setPositiveButton(R.string.discard) { _, _ ->
                    screenData.value = Screen.Exit("")
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        } ?: run {
            screenData.value = Screen.Exit("")
        }

        // TrackSend
        data.value?.let {
            // Read after the exit branch above, so when that branch has already set Exit, the else
            // case applies and no event is sent.
            when (val v = screen.value) {
                is Screen.Input -> {
                    val page = it.pages[v.index]
                    AnalyticsManager.sendEventForForm2Close(
                        getApplication(),
                        page.eventTrackingSettings.category,
                        page.eventTrackingSettings.label
                    )
                }
                is Screen.List, is Screen.Confirm -> {
                    AnalyticsManager.sendEventForForm2Close(
                        getApplication(),
                        it.listPageEventTrackingSettings.category,
                        it.listPageEventTrackingSettings.label
                    )
                }
                else -> {
                }
            }
        }
    }

    /**
     * Exits at once without confirmation and sends the skip-register event with the list page
     * settings.
     */
    fun skipFormInput() {
        screenData.value = Screen.Exit("")

        // TrackSend
        data.value?.let {
            AnalyticsManager.sendEventForForm2SkipRegisterButtonTapped(
                getApplication(),
                it.listPageEventTrackingSettings.category,
                it.listPageEventTrackingSettings.label
            )
        }
    }

    /** 完了画面を閉じる（送信は済んでいるので確認しない） */
    fun closeCompleteScreen() {
        // Acts only on the complete screen, so it cannot bypass the discard confirmation in close.
        if (screen.value !is Screen.Complete) return
        screenData.value = Screen.Exit("")
    }

    /**
     * Wakes the formId loader, which waits for this state after a failure and then retries with
     * the current formId.
     */
    fun retryLoadingLayout() {
        stateData.value = State.LayoutLoading
    }

    /**
     * Asks the UI to start a barcode scan for target; the result comes back through
     * onBarcodeScanned with the target's key.
     */
    fun scanBarCode(target: InputTextComponentInfo, availableBarcodeTypes: Int) {
        viewActionData.value =
            ViewAction.ScanBarcode(
                target,
                availableBarcodeTypes
            )
    }

    /**
     * Checks that every required input component has a value and posts a send error with a fixed
     * message otherwise. With an empty formId it returns without changing state. Values are built
     * synchronously and sent in a coroutine. The register event is tracked right after that
     * coroutine is launched, before any result arrives.
     */
    fun sendInputValues() {
        // Throws IllegalStateException when called before the layout loads.
        val formLayout = data.value ?: throw IllegalStateException()
        val onlyRequiredComponents = formLayout.pages
            .flatMap { it.rows }
            .flatMap { it.components }
            .filterIsInstance(InputComponentInfo::class.java)
            .filter { it.required }

        val noErrors = !onlyRequiredComponents.any { !it.hasValue() }
        if (!noErrors) {
            stateData.postValue(
                State.InputValueSendError(
                    getApplication<Application>().resources.getString(R.string.form2_validation_error_message_required)
                )
            )
            return
        }

        val targetFormId = formId.takeIf { it.isNotEmpty() } ?: return

        stateData.value = State.InputValueSending
        // Composites are expanded into their sub-fields, so each value carries one field key.
        // Dates become year-month-day, zero-padded to 4, 2 and 2 digits, with non-numeric parts
        // sent as 0 ("7" becomes "07"); an unset date sends an empty string. Any other field type
        // throws InvalidParameterException before the send coroutine is launched.
        inputItems
            .flatMap { c ->
                if (c is CompositeInputComponentInfo) c.inputComponents else listOf(c)
            }
            .flatMap { c ->
                when (c) {
                    is InputTextComponentInfo -> listOf(
                        Form2Repository.InputValue(
                            c.key,
                            listOf(c.value)
                        )
                    )
                    is InputDateComponentInfo.Field -> listOf(
                        Form2Repository.InputValue(
                            c.key,
                            listOf(
                                if (c.hasValue()) "%04d-%02d-%02d".format(
                                    c.year.toIntOrNull() ?: 0,
                                    c.month.toIntOrNull() ?: 0,
                                    c.day.toIntOrNull() ?: 0
                                ) else ""
                            )
                        )
                    )
                    is SelectComponentInfo -> listOf(
                        Form2Repository.InputValue(
                            c.key,
                            c.selectionIds
                        )
                    )
                    else -> throw InvalidParameterException()
                }
            }
            .also { inputValues ->
                viewModelScope.launch {
                    // Success and server-error results are handled when the coroutine resumes in
                    // the view model scope. A thrown exception becomes a send error with its
                    // message, or an empty message if it has none.
                    try {
                        when (val result = form2Repository.sendInputValues(targetFormId, inputValues)) {
                            is Form2Repository.SendInputValuesResult.Success -> onInputValuesSent(result)
                            is Form2Repository.SendInputValuesResult.ServerError -> onServerError(result.errorInfo)
                        }
                    } catch (e: Exception) {
                        stateData.postValue(State.InputValueSendError(e.message.orEmpty()))
                    }
                }
            }

        // Tracks the register tap for the screen in use: the page's settings on input pages, the
        // list settings on the list and confirm screens.
        data.value?.run {
            screenData.value.let {
                when (it) {
                    is Screen.Input -> {
                        val page = pages[it.index]
                        AnalyticsManager.sendEventForForm2RegisterButtonTapped(
                            getApplication(),
                            page.eventTrackingSettings.category,
                            page.eventTrackingSettings.label
                        )
                    }
                    is Screen.List, is Screen.Confirm -> {
                        AnalyticsManager.sendEventForForm2RegisterButtonTapped(
                            getApplication(),
                            listPageEventTrackingSettings.category,
                            listPageEventTrackingSettings.label
                        )
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * 送信できたら、ウェブフォームの自動入力の設定・クッキー・会員 ID・Marketing Cloud の連絡先を保存し、完了ページがあれば完了画面へ、無ければ
     * 次の画面（nextScreenUrl、空なら閉じるだけ）へ移る
     */
    private suspend fun onInputValuesSent(result: Form2Repository.SendInputValuesResult.Success) {
        // Stores the autocomplete encryption settings before the items, then cookies, the member
        // id and the contact data. All of this happens before state turns to InputValueSent.
        webFormAutoCompleteRepository.setEncryptionSettings(result.webFormAutoCompleteSetting.encryptionSettings)
        webFormAutoCompleteRepository.saveSettings(result.webFormAutoCompleteSetting.items)
        result.cookies.forEach { cookieManager.setCookie(it.key, it.value) }
        // An empty member id leaves the stored one untouched.
        if (result.memberId.isNotEmpty()) defaultManager.setExternalMemberId(result.memberId)
        result.salesForce?.let {
            YLMarketingCloud.setContactKey(it.subscriberKey)
            YLMarketingCloud.setAttributes(it.attributes)
        }
        // State is set before the screen change, so observers see InputValueSent before Complete
        // or Exit. If no layout is present, the screen stays as it is.
        stateData.value = State.InputValueSent
        val formLayout = data.value ?: return
        screenData.value = formLayout.completePage
            ?.let { Screen.Complete(it, formLayout.appearance.complete) }
            ?: Screen.Exit(result.nextScreenUrl)
    }

    /**
     * サーバーが返したエラーを該当する入力欄のエラーとして出し、全体のメッセージを送信エラーにする
     */
    private fun onServerError(errorInfo: InputErrorInfo) {
        // Groups errors by key and replaces each key's input error set with their descriptions,
        // creating the entry if it is new. Validation errors are left as they are, and keys not
        // listed keep their earlier input errors. These shared entries feed
        // errorMessageForComponent and registerButtonEnabled.
        errorInfo.components.groupBy { it.key }.forEach { (key, errors) ->
            inputErrorsByKey.getOrPut(key) { MutableLiveData<Set<String>>(emptySet()) }.value =
                errors.map { it.description }.toSet()
        }
        stateData.value = State.InputValueSendError(errorInfo.summary)
    }

    /**
     * バーコードリーダーが読み取った値を、キーが [targetKey] の文字入力欄に入れる
     */
    fun onBarcodeScanned(targetKey: String, data: Intent?) {
        // A missing or empty extra is ignored. The search covers text fields, including composite
        // sub-fields; an unknown key is ignored.
        val barcode = data?.getStringExtra(EXTRA_BARCODE_RESULT)?.takeIf { it.isNotEmpty() } ?: return
        val target = inputItems
            .flatMap { (it as? CompositeInputComponentInfo)?.inputComponents ?: listOf(it) }
            .filterIsInstance<InputTextComponentInfo>()
            .firstOrNull { it.key == targetKey } ?: return
        val oldValue = target.value
        target.value = barcode
        // Runs the same validation and next-button update as typing would, before publishing
        // target so the field view redraws with the scanned value.
        onComponentValueChanged(target, oldValue)
        scannedBarcodeData.value = target
    }

    /**
     * 郵便番号から住所を取得し、住所の各項目を埋めたコンポーネントを返す
     */
    suspend fun autoFillAddress(componentInfo: InputAddressComponentInfo): InputAddressComponentInfo? {
        // Fills only when the component is on the input page being shown and its zip code value is
        // exactly 8 characters long; otherwise it returns null without a request.
        val currentScreen = screen.value as? Screen.Input ?: return null
        val pageIndex = findPageIndex(componentInfo)
        if (pageIndex == null || currentScreen.index != pageIndex || componentInfo.zipCodeFieldInfo.value.length != 8) {
            return null
        }
        // screen.asFlow emits the current screen first, which drop(1) skips, and the first later
        // screen change emits null. first() returns whichever value comes first and cancels the
        // other flow.
        return try {
            // Builds a copy with the fetched prefecture as the only selection (none if blank) and
            // the city and address lines replaced. Optional address lines that are null stay null.
            val getAddressFlow = flow {
                val address = form2Repository.getAddress(componentInfo.zipCodeFieldInfo.value)
                emit(
                    componentInfo.copy(
                        prefectureFieldInfo = componentInfo.prefectureFieldInfo.copy(
                            selectionIds = listOfNotNull(address.prefecture.takeIf { it.isNotEmpty() }).toMutableList()
                        ),
                        cityFieldInfo = componentInfo.cityFieldInfo.copy(value = address.city),
                        address1FieldInfo = componentInfo.address1FieldInfo?.copy(value = address.address1),
                        address2FieldInfo = componentInfo.address2FieldInfo?.copy(value = address.address2),
                        address3FieldInfo = componentInfo.address3FieldInfo?.copy(value = address.address3)
                    )
                )
            }
            // 住所の取得中に画面が切り替わった場合は null を返す
            merge(getAddressFlow, screen.asFlow().drop(1).map { null }).first()
        } catch (e: Exception) {
            // Any failure of the lookup is recorded as a handled exception and gives null.
            NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-178"))
            null
        }
    }

    fun showBottomSheet(
        groupLabels: List<String>,
        adapters: List<RecyclerView.Adapter<out RecyclerView.ViewHolder>>,
        multipleSelection: Boolean,
        appearance: BottomSheetAppearance,
        itemAnimator: RecyclerView.ItemAnimator? = null,
        actionChannel: Channel<BottomSheet.Action>? = null
    ) {
        // Input 画面以外では使用できない
        if (screen.value !is Screen.Input) throw UnsupportedOperationException()
        // Replaces any sheet already shown; it is cleared again by the next screen change or
        // hideBottomSheet.
        bottomSheetData.value = BottomSheet(
            groupLabels,
            adapters,
            multipleSelection,
            appearance,
            itemAnimator,
            actionChannel
        )
    }

    fun collapseBottomSheet() {
        // send is a suspending call, so it runs in the view model scope; nothing is sent when no
        // sheet or no channel is set.
        viewModelScope.launch {
            bottomSheet.value?.actionChannel?.send(BottomSheet.Action.Collapse())
        }
    }

    fun showKeyboardAccessoryView(view: View) {
        // Input 画面以外では使用できない
        if (screen.value !is Screen.Input) throw UnsupportedOperationException()
        // Replaces any accessory view already shown; hideKeyboardAccessoryView removes it only
        // when passed this same view.
        keyboardAccessoryViewData.value = view
    }

    fun consumeViewAction() {
        // Must be called after handling a view action so that an equal later action is delivered
        // again.
        viewActionData.value = null
    }

    /**
     * 現在の位置情報を更新
     */
    fun updateCurrentLocation(resolveLocationSettings: suspend (ResolvableApiException) -> Boolean) {
        // Uses the last known location when one exists. Otherwise it checks the location settings,
        // passing resolveLocationSettings to handle resolvable problems, and on success waits for
        // the first update. If the check fails, no location is posted.
        viewModelScope.launch {
            locationRepository.getLastLocation()?.let {
                currentLocation.postValue(it)
            } ?: run {
                if (locationRepository.checkLocationSettings(resolveLocationSettings)) {
                    currentLocation.postValue(locationRepository.requestLocationUpdates().first())
                }
            }
        }
    }

    /**
     * Holds the extra key read by onBarcodeScanned to get the scanned value.
     */
    companion object {
        /** バーコードリーダーが読み取った値を返すときの Intent の extra のキー */
        const val EXTRA_BARCODE_RESULT = "EX_BARCODE_RESULT"
    }

    /**
     * Requests the UI must carry out; ScanBarcode names the text field to fill and the
     * availableBarcodeTypes value passed to scanBarCode.
     */
    sealed class ViewAction {
        data class ScanBarcode(
            val target: InputTextComponentInfo,
            val availableBarcodeTypes: Int
        ) : ViewAction()
    }
}
