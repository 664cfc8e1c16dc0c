/*
 * Shows one page of a multi-page form as a RecyclerView grid, turning the page's component
 * descriptions into Groupie items whose widths set the span count. After the first layout it pads
 * the list top by half the room the content leaves within a target height, and recomputes that
 * padding whenever an item's height changes. Focus moves follow a chain: onUnselected records the
 * focused input, onSelected scrolls to it through SmoothScroller, then KeyboardOpenedCallback and
 * FocusOnInputCallback focus it and scroll again once the keyboard opens. Barcode scan requests
 * from the shared Form2ViewModel go to a reader activity, and on resume pages with a shop selector
 * ask for location permission and settings.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity
import li.yapp.sdk.features.form2.domain.entity.components.ImageComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputNameComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputSelectComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputShopSelectComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.TextComponentInfo
import li.yapp.sdk.features.form2.presentation.view.item.input.BaseComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.BaseInputComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.ImageComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.InputAddressComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.InputDateComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.InputNameComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.InputShopSelectComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.InputTextComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.TextComponentItem
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel
import java.math.BigInteger
import javax.inject.Inject
import kotlin.math.max

/**
 * Hilt injects permissionManager; the fragment must be a child of Form2InputPagerFragment, whose
 * viewModel every page shares, and should be created through newInstance so the page index
 * argument exists.
 */
@AndroidEntryPoint
class Form2InputPageFragment : Hilt_Form2InputPageFragment() {

    companion object {
        /**
         * Returns the top padding as half the room left between the content height and a target
         * height, minus the first child's top margin, floored at 0. The target is the window
         * height minus the top offset dimension and the bottom padding, halved when an editable
         * input exists. Example: 2000 − 200 − 100 = 1700, halved to 850; a last child bottom of
         * 500 with paddingTop 0 and a margin of 10 gives (850 − 500) / 2 − 10 = 165. Needs at
         * least one attached child.
         */
        private fun Form2InputPageFragment.calculatePaddingTop(
            view: RecyclerView,
            hasScrollableComponent: Boolean
        ): Int {
            // With no activity or no window height this is 0, the target turns negative and the
            // result is floored to 0.
            val decorViewHeight = activity?.window?.decorView?.height ?: 0
            val bottomSheetTopCutHeight = view.context.resources.getDimensionPixelSize(
                R.dimen.form2_input_page_global_top_offset
            )
            val overlayHeight = if (hasScrollableComponent) {
                (decorViewHeight - bottomSheetTopCutHeight - view.paddingBottom) / 2
            } else {
                decorViewHeight - bottomSheetTopCutHeight - view.paddingBottom
            }
            // Subtracting the current top padding keeps the content height independent of padding
            // already applied, so recalculating after setPadding gives the same value for the same
            // items.
            val contentOffset = view.getChildAt(view.childCount - 1).bottom - view.paddingTop
            val margin = view.getChildAt(0)?.layoutParams
                ?.let { (it as? ViewGroup.MarginLayoutParams)?.topMargin }
                ?: 0
            return max((overlayHeight - contentOffset) / 2 - margin, 0)
        }

        /**
         * Arguments survive recreation, so pageDelegate can read the page index back after a
         * restore.
         */
        fun newInstance(pageIndex: Int): Form2InputPageFragment {
            return Form2InputPageFragment().apply {
                arguments = Bundle().apply {
                    putInt(ArgsKeys.PAGE_INDEX, pageIndex)
                }
            }
        }
    }

    private object ArgsKeys {
        const val PAGE_INDEX = "page_index"
    }

    private object StateKeys {
        const val SCAN_BARCODE_TARGET_KEY = "scanBarcodeTargetKey"
    }

    @Inject
    lateinit var permissionManager: PermissionManager

    /**
     * Resolved once on first use; fails with an exception if there is no parent or it is not a
     * Form2InputPagerFragment.
     */
    private val viewModelDelegate by lazy {
        val parentFragment = parentFragment as Form2InputPagerFragment
        parentFragment.viewModel
    }
    /**
     * Read once and cached: missing arguments throw IllegalStateException, and the page stays null
     * while pages has no value, which makes onResume and onViewCreated skip all work; later
     * changes to pages are not picked up.
     */
    private val pageDelegate by lazy {
        val pageIndex = arguments?.getInt(ArgsKeys.PAGE_INDEX) ?: throw IllegalStateException()
        viewModel.pages.value?.get(pageIndex)
    }
    /**
     * All items in page order; indexes match adapter positions because the adapter is filled from
     * this list.
     */
    private val componentItems: ArrayList<BaseComponentItem<*>> = arrayListOf()
    /**
     * The input subset of componentItems in the same order; focusedInputIndex indexes this list.
     */
    private val inputComponentItems: ArrayList<BaseInputComponentItem<*>> = arrayListOf()

    /**
     * Key of the component awaiting a barcode result; saved and restored with instance state so it
     * outlives recreation.
     */
    private var scanBarcodeTargetKey: String = ""
    internal var recyclerView: RecyclerView? = null
    /**
     * Previous first visible child top and adapter position, compared by the scroll listener to
     * detect content moving upward.
     */
    private var firstVisibleTop: Int = 0
    private var firstVisiblePosition: Int = 0
    /**
     * Index into inputComponentItems of the last focused input, -1 when none; written by
     * onUnselected and read by onSelected.
     */
    private var focusedInputIndex: Int = -1

    val viewModel: Form2ViewModel
        get() = viewModelDelegate

    /** 位置情報を有効にするために設定アプリに遷移し、戻ってきた時の結果を受け取りflowに流す */
    internal val locationSettingResolutionResult: MutableSharedFlow<Boolean> = MutableSharedFlow()
    /**
     * Registered while the fragment is constructed, as the Activity Result API requires; only
     * RESULT_OK results are forwarded, keyed by the target stored before launch.
     */
    private val barcodeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.onBarcodeScanned(scanBarcodeTargetKey, result.data)
        }
    }
    /**
     * Emits whether the settings resolution succeeded; the shared flow has no replay, so only a
     * collector already suspended in first() receives the value.
     */
    internal val locationSettingResolutionLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        lifecycleScope.launch {
            locationSettingResolutionResult.emit(result.resultCode == Activity.RESULT_OK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty key when there is no saved state.
        scanBarcodeTargetKey = savedInstanceState?.getString(StateKeys.SCAN_BARCODE_TARGET_KEY) ?: ""
    }

    /**
     * The view is a bare RecyclerView; top padding starts at 0 and is set later by the pre-draw
     * listener, and clipToPadding false lets items draw into the padded areas while scrolling.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(requireContext()).also {
            recyclerView = it
            val paddingHorizontal = resources.getDimensionPixelSize(R.dimen.form2_screen_side_padding)
            val paddingTop = 0
            val paddingBottom = resources.getDimensionPixelSize(R.dimen.form2_input_page_bottom_padding)
            it.setPadding(paddingHorizontal, paddingTop, paddingHorizontal, paddingBottom)
            it.clipToPadding = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Collects the distinct location permissions needed by shop selectors on this page; with
        // none, the checks below do nothing.
        pageDelegate?.let { page ->
            val components = page.rows.flatMap { it.components }
            val permissionState: List<PermissionManager.Permission> = components.flatMap {
                when (it) {
                    is InputShopSelectComponentInfo -> listOf(
                        PermissionManager.Permission.ACCESS_COARSE_LOCATION,
                        PermissionManager.Permission.ACCESS_FINE_LOCATION,
                    )
                    else -> emptyList()
                }
            }.distinct()
            permissionManager.checkPermissionStates(permissionState).let { result ->
                if (
                    permissionState.contains(PermissionManager.Permission.ACCESS_FINE_LOCATION) ||
                    permissionState.contains(PermissionManager.Permission.ACCESS_COARSE_LOCATION)
                ) {
                    // Either location grant is enough to fetch the current location.
                    if (
                        result.grantedPermissions.contains(PermissionManager.Permission.ACCESS_FINE_LOCATION) ||
                        result.grantedPermissions.contains(PermissionManager.Permission.ACCESS_COARSE_LOCATION)
                    ) {
                        // updateCurrentLocation gets a suspending callback that launches the
                        // settings resolution and waits for its outcome from
                        // locationSettingResolutionResult.
                        viewModel.updateCurrentLocation { intentSenderRequest ->
                            locationSettingResolutionLauncher.launch(IntentSenderRequest.Builder(intentSenderRequest.resolution).build())
                            locationSettingResolutionResult.first()
                        }
                    } else if (
                        result.requireRequestPermissions.isNotEmpty() &&
                        permissionManager.resumeFromRequestPermission.not()
                    ) {
                        // Reached only when no location permission is granted, some still need
                        // requesting and permissionManager does not report a return from a
                        // request, so closing the permission dialog and resuming does not ask
                        // again; grants go to onPermissionResult.
                        permissionManager.requestPermissions(permissionState) {
                            onPermissionResult(it.grantedPermissions)
                        }
                    }
                }
            }
        } ?: return
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with onCreate so a pending barcode target survives recreation.
        outState.putString(StateKeys.SCAN_BARCODE_TARGET_KEY, scanBarcodeTargetKey)
    }

    /**
     * Runs on the view's message queue after the current event; scrolls to the recorded input's
     * adapter position, then KeyboardOpenedCallback hands that position to FocusOnInputCallback,
     * which focuses the item and scrolls again after the keyboard opens. Does nothing when no
     * input was recorded or the index is out of range.
     */
    fun onSelected() {
        view?.post {
            val item = inputComponentItems.getOrNull(focusedInputIndex) ?: return@post
            val position = componentItems.indexOf(item)
            smoothScrollTo(position, KeyboardOpenedCallback(position, FocusOnInputCallback(item, this)))
        }
    }

    fun onUnselected() {
        // indexOfFirst yields -1 when no input has focus, which onSelected treats as nothing to
        // scroll to.
        focusedInputIndex = inputComponentItems.indexOfFirst { it.hasFocus() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageDelegate?.let { page ->
            if (page.rows.isEmpty()) {
                // Returns from onViewCreated itself, so an empty page gets no adapter, listeners
                // or view action collection.
                return
            }
            val components = page.rows.flatMap { it.components }
            // Span count comes from the GCD of widths scaled by 1000: widths 0.5 and 0.25 give 500
            // and 250, GCD 250, so 1000 / 250 = 4 spans. Every component counts here, including
            // types the mapping below drops.
            val widthGcd = components
                .map { BigInteger.valueOf((it.widthPercent * 1000).toLong()) }
                .reduce { acc, i -> acc.gcd(i) }
            componentItems.clear()
            // Unknown component types map to null and are left out; the rest keep page order.
            componentItems.addAll(components
                .mapNotNull { component ->
                    return@mapNotNull when (component) {
                        is TextComponentInfo -> TextComponentItem(component)
                        is ImageComponentInfo -> ImageComponentItem(component)
                        is InputTextComponentInfo -> {
                            // Text, address and name inputs also receive the activity's
                            // form_content_root view.
                            InputTextComponentItem(
                                component,
                                viewModel,
                                viewLifecycleOwner,
                                requireActivity().findViewById(R.id.form_content_root)
                            )
                        }
                        is InputDateComponentInfo -> {
                            InputDateComponentItem(
                                component,
                                viewModel,
                                viewLifecycleOwner
                            )
                        }
                        is InputAddressComponentInfo -> {
                            InputAddressComponentItem(
                                component,
                                viewModel,
                                viewLifecycleOwner,
                                requireActivity().findViewById(R.id.form_content_root)
                            )
                        }
                        is InputNameComponentInfo -> {
                            InputNameComponentItem(
                                component,
                                viewModel,
                                viewLifecycleOwner,
                                requireActivity().findViewById(R.id.form_content_root)
                            )
                        }
                        is InputSelectComponentInfo -> {
                            InputSelectComponentItem(
                                component,
                                viewModel,
                                viewLifecycleOwner
                            )
                        }
                        is InputShopSelectComponentInfo -> {
                            // The shop selector receives the activity itself.
                            InputShopSelectComponentItem(
                                component,
                                viewModel,
                                viewLifecycleOwner,
                                requireActivity()
                            )
                        }
                        else -> null
                    }
                })

            inputComponentItems.clear()
            inputComponentItems.addAll(componentItems.filterIsInstance<BaseInputComponentItem<*>>())
            // Every input except the last is told that another input follows it.
            inputComponentItems.forEachIndexed { index, item ->
                item.hasNextInputComponent = index < (inputComponentItems.size - 1)
            }
            // spanCount is set before the layout manager is built from it, and the items are
            // loaded from componentItems so adapter positions match its indexes.
            val adapter = ComponentAdapter().apply {
                this.spanCount = 1000 / widthGcd.toInt()
                update(this@Form2InputPageFragment.componentItems)
            }
            this@Form2InputPageFragment.recyclerView?.let { recyclerView ->
                val layoutManager = GridLayoutManager(requireContext(), adapter.spanCount).apply {
                    // Groupie's lookup lets each item claim its share of the spans.
                    spanSizeLookup = adapter.spanSizeLookup
                }
                recyclerView.layoutManager = layoutManager
                recyclerView.adapter = adapter

                // Pages without items skip the padding step; otherwise the listener waits for a
                // frame with laid-out children, then runs once and removes itself.
                if (componentItems.isNotEmpty()) {
                    val viewTreeObserver = recyclerView.viewTreeObserver
                    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                        private var hasProcessed = false
                        override fun onPreDraw(): Boolean {
                            if (recyclerView.childCount > 0 && !hasProcessed) {
                                recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
                                hasProcessed = true

                                // True when any input item is not readonly; such pages use half
                                // the target height in calculatePaddingTop.
                                val hasScrollableComponent = inputComponentItems.any { true.not() == it.readonly }
                                val paddingTop = calculatePaddingTop(recyclerView, hasScrollableComponent)
                                // Only when padding is needed does the adapter watch item layout
                                // changes; each height change recomputes the padding from the
                                // current children.
                                if (paddingTop > 0) {
                                    (recyclerView.adapter as ComponentAdapter).onItemLayoutChanged = { _, newRect, oldRect ->
                                        if (newRect.height() != oldRect.height()) {
                                            val paddingTopNew = calculatePaddingTop(recyclerView, hasScrollableComponent)
                                            recyclerView.setPadding(
                                                recyclerView.paddingLeft,
                                                max(paddingTopNew, 0),
                                                recyclerView.paddingRight,
                                                recyclerView.paddingBottom
                                            )
                                        }
                                    }
                                }

                                // When the padding changes, the list is scrolled back to the first
                                // item and this draw is cancelled by returning false, so the next
                                // frame shows the content at its new offset.
                                if (paddingTop != recyclerView.paddingTop) {
                                    recyclerView.setPadding(
                                        recyclerView.paddingLeft,
                                        max(paddingTop, 0),
                                        recyclerView.paddingRight,
                                        recyclerView.paddingBottom
                                    )
                                    (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
                                    return false
                                }
                            }
                            // The frame draws both while waiting for children and when the padding
                            // already matches.
                            return true
                        }
                    })
                }
                // On each scroll state change the listener checks whether the content moved upward
                // since the last check and, if so, calls onVisibleWhenListScrollDown on the item
                // of every attached child. The saved values update every time, so each check
                // compares with the previous state change.
                recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    private var lastScreenY: Int = 0
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        val layoutManager = recyclerView.layoutManager as GridLayoutManager
                        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                        val firstVisibleItemTop = recyclerView.getChildAt(0).top
                        val location = intArrayOf(0, 0)
                        recyclerView.getLocationOnScreen(location)
                        val newScreenY = location[1]
                        // && binds tighter than ||, so the middle test needs both a higher top and
                        // the same first position; lastScreenY starts at 0, so the first check
                        // matches on screen position only for a negative Y.
                        if (
                            newScreenY < lastScreenY || // 画面全体が上に移動した
                            firstVisibleItemTop < firstVisibleTop && firstVisibleItemPosition == firstVisiblePosition || // 同じ位置の子viewの表示座標が上に移動した
                            firstVisibleItemPosition > firstVisiblePosition // 先頭に表示される位置が後ろに進んだ
                        ) {
                            recyclerView.children.forEach {
                                // Child adapter positions index componentItems because the adapter
                                // holds the same list in the same order.
                                componentItems[recyclerView.getChildAdapterPosition(it)].onVisibleWhenListScrollDown()
                            }
                        }
                        lastScreenY = newScreenY
                        firstVisiblePosition = firstVisibleItemPosition
                        firstVisibleTop = firstVisibleItemTop
                    }
                })
            }

            // Collects view actions only while resumed, stopping on pause and restarting on
            // resume. The target key is stored before launching so the result reaches the right
            // component, and the action is consumed so it is not handled twice; other actions are
            // ignored here.
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.viewAction.collect {
                        when (it) {
                            is Form2ViewModel.ViewAction.ScanBarcode -> {
                                scanBarcodeTargetKey = it.target.key
                                launchBarcodeReader(it.availableBarcodeTypes)
                                viewModel.consumeViewAction()
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the focused view before starting the reader and passes the allowed formats under the
     * EX_BARCODE_FORMATS extra; the result returns through barcodeLauncher.
     */
    private fun launchBarcodeReader(barcodeTypes: Int) {
        activity?.currentFocus?.clearFocus()
        val intent = Intent(activity, YLBarcodeReaderActivity::class.java)
        intent.putExtra("EX_BARCODE_FORMATS", barcodeTypes)
        barcodeLauncher.launch(intent)
    }

    /**
     * Adds one layout change listener per created view holder; it stays attached across rebinds
     * and forwards new and old bounds to onItemLayoutChanged, doing nothing while that is null.
     */
    class ComponentAdapter : GroupAdapter<GroupieViewHolder>() {
        var onItemLayoutChanged: ((View, newRect: Rect, oldRect: Rect) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupieViewHolder {
            return super.onCreateViewHolder(parent, viewType).apply {
                this.itemView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                    onItemLayoutChanged?.invoke(
                        v,
                        Rect(left, top, right, bottom),
                        Rect(oldLeft, oldTop, oldRight, oldBottom)
                    )
                }
            }
        }
    }

    /**
     * Starts the same location update as onResume when the request granted either location
     * permission; otherwise nothing happens.
     */
    private fun onPermissionResult(permissions: List<PermissionManager.Permission>) {
        if (
            permissions.contains(PermissionManager.Permission.ACCESS_FINE_LOCATION) ||
            permissions.contains(PermissionManager.Permission.ACCESS_COARSE_LOCATION)
        ) {
            viewModel.updateCurrentLocation { intentSenderRequest ->
                locationSettingResolutionLauncher.launch(IntentSenderRequest.Builder(intentSenderRequest.resolution).build())
                locationSettingResolutionResult.first()
            }
        }
    }

    /**
     * Runs on the RecyclerView's message queue with a new SmoothScroller each time, and
     * onStopCallback fires 100 ms after the scroll stops. With no RecyclerView nothing runs and
     * the callback is never called.
     */
    internal fun smoothScrollTo(position: Int, onStopCallback: () -> Unit) {
        recyclerView?.post {
            val smoothScroller = SmoothScroller(this, onStopCallback, requireContext())
            smoothScroller.targetPosition = position
            recyclerView?.layoutManager?.startSmoothScroll(smoothScroller)
        }
    }
}
