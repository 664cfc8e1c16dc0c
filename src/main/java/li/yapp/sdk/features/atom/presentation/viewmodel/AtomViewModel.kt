/*
 * Loads the page for one id through FetchPageUseCase, turns it into a ViewBlueprint with the
 * mapper registered for the page's class, and publishes the result as a state flow along with a
 * flag for the cached-content snack bar. As a lifecycle observer it registers an intent-sender
 * launcher in onCreate, reloads in onResume and drops its screen-bound references in onDestroy.
 * Async blocks obtain their data through buildDataFlow, which can supply the device location via a
 * shared location flow. That location flow needs both permissionManager and the launcher to be set
 * when collection starts. Coroutines run in a lazily created scope that onCleared cancels.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel

import android.location.Location
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import javax.inject.Provider
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.analytics.constants.AnalyticsEventTracking
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.presentation.LocationManager
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.FragmentErrorViewErrorType
import li.yapp.sdk.core.presentation.extension.SynchronousActivityResultLauncher
import li.yapp.sdk.core.presentation.extension.registerForSynchronousActivityResult
import li.yapp.sdk.core.util.YLNetworkUtil
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.RuntimeParameter
import li.yapp.sdk.features.atom.domain.entity.block.AsyncDataBlock
import li.yapp.sdk.features.atom.domain.entity.space.MainSpace
import li.yapp.sdk.features.atom.domain.entity.space.Space
import li.yapp.sdk.features.atom.domain.exception.UnavailableCacheDataException
import li.yapp.sdk.features.atom.domain.usecase.FetchPageUseCase
import li.yapp.sdk.features.atom.presentation.entity.ErrorViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ProgressViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.AtomFragment
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * The mappers map is keyed by the concrete AtomObject class, so a page whose class has no entry
 * becomes a server-error blueprint rather than failing.
 */
internal class AtomViewModel @AssistedInject constructor(
    @Assisted private val id: String,
    private val application: BaseApplication,
    private val router: Router,
    private val analytics: AnalyticsManager,
    private val atomUseCase: FetchPageUseCase,
    private val mappers: Map<Class<out AtomObject>, @JvmSuppressWildcards Provider<ViewBlueprintMapper>>,
    private val locationManagerFactory: LocationManager.Factory
) : ViewModel(), DefaultLifecycleObserver, AtomInterface, DataSourceAccessor {

    /**
     * Read only when locationFlow starts collecting; if it is null at that moment, the flow emits
     * a single null instead of requesting location.
     */
    var permissionManager: PermissionManager? = null
    /**
     * Shared with a replay of one and kept alive for 3000 ms after the last subscriber leaves, so
     * several blocks needing location share one request, and a short gap between collectors does
     * not restart it.
     */
    private val locationFlow = flow<Location?> {
        val currentPermissionManager = permissionManager
        val launcher = screenLocationLauncher
        if (currentPermissionManager == null || launcher == null) {
            emit(null)
            return@flow
        }
        val locationManager = locationManagerFactory.create(
            currentPermissionManager,
            launcher
        )

        locationManager.requestLocationUpdates().let {
            when (it) {
                is LocationManager.RequestLocationUpdatesResult.Success -> {
                    emitAll(it.locationUpdates)
                }

                // Denial and disabled location settings still emit null, so the combine in
                // buildDataFlow gets a value and simply omits the location parameter.
                LocationManager.RequestLocationUpdatesResult.PermissionDenied -> emit(null)
                LocationManager.RequestLocationUpdatesResult.UseLocationSettingsDisabled -> emit(null)
            }
        }
    }.shareIn(getCS(), SharingStarted.WhileSubscribed(3000), replay = 1)

    private var scope: CoroutineScope? = null
    /**
     * SupervisorJob keeps one failed launch from cancelling the other coroutines in the scope.
     */
    private fun getCS(): CoroutineScope = scope ?: CoroutineScope(
        SupervisorJob() + Dispatchers.Main.immediate
    ).also {
        scope = it
    }

    /**
     * Stays null until the first load starts, then shows ProgressViewBlueprint while loading;
     * onResume uses the null case to force a load.
     */
    private val _viewHierarchy: MutableStateFlow<ViewBlueprint?> =
        MutableStateFlow(null)
    val viewHierarchy: Flow<ViewBlueprint?>
        get() = _viewHierarchy.asStateFlow()

    private val _showNetworkWarningSnackBar = MutableStateFlow(false)
    val showNetworkWarningSnackBar: Flow<Boolean>
        get() = _showNetworkWarningSnackBar

    /**
     * Set in onCreate and cleared in onDestroy; locationFlow passes it to the LocationManager so
     * that location settings can be resolved.
     */
    private var screenLocationLauncher: SynchronousActivityResultLauncher<IntentSenderRequest, ActivityResult>? =
        null

    /**
     * Keeps its value from the last successful load, because the failure branch does not reset it.
     */
    private var screenAnalytics: Space.ScreenAnalytics? = null

    /**
     * Events are handled asynchronously. A LinkAction without an action, or arriving when no
     * activity is current, is dropped without redirecting or tracking.
     */
    override fun event(event: AtomInterface.Event) {
        getCS().launch {
            when (event) {
                is AtomInterface.Event.LinkAction -> {
                    if (event.action.hasAction) {
                        val activity = application.currentActivity() ?: return@launch

                        router.redirect(
                            activity,
                            event.action.uri,
                            event.action.mimeType,
                            event.action.rel
                        )

                        // Tracking is sent only after the redirect call, with the fixed action
                        // "link" and no content id.
                        analytics.trackEvent(
                            activity,
                            AnalyticsEventTracking.CONTENT,
                            category = event.eventTracking.category,
                            action = "link",
                            label = event.eventTracking.label,
                            contentId = null,
                        )
                    }
                }

                is AtomInterface.Event.ReloadContent -> {
                    loadViewHierarchy()
                }
            }
        }
    }

    private suspend fun loadViewHierarchy() {
        // The progress view and a cleared warning are published before the fetch, so a reload
        // never shows the previous page or warning while waiting.
        _viewHierarchy.value = ProgressViewBlueprint
        _showNetworkWarningSnackBar.value = false
        val result = atomUseCase(id)

        // Success maps the page and raises the warning when the data came from cache; failure
        // picks an error type, for example an IOException gives NetworkError, while a parse error
        // gives ServerError when online and NetworkError when offline.
        val viewBluePrint: ViewBlueprint = result.fold(
            onSuccess = { cacheable ->
                _showNetworkWarningSnackBar.value = cacheable.isCache

                val page = cacheable.get()

                screenAnalytics = page.spaces.filterIsInstance<MainSpace>().firstOrNull()
                    ?.screenAnalytics
                mappers[page::class.java]?.get()?.mapToBlueprint(
                    receiver = page,
                    dataSourceAccessor = this
                ) ?: ErrorViewBlueprint(FragmentErrorViewErrorType.ServerError)
            },
            onFailure = { exception ->
                _showNetworkWarningSnackBar.value = false
                val fragmentErrorViewErrorType: FragmentErrorViewErrorType =
                    if (exception is IOException) {
                        FragmentErrorViewErrorType.NetworkError
                    } else {
                        // Failures other than IOException are classified by current connectivity.
                        if (YLNetworkUtil.isOnline(application)) {
                            FragmentErrorViewErrorType.ServerError
                        } else {
                            FragmentErrorViewErrorType.NetworkError
                        }
                    }
                ErrorViewBlueprint(fragmentErrorViewErrorType)
            }
        )

        // Screen tracking is sent after every load, before the new blueprint is published.
        screenAnalytics?.let {
            AnalyticsManager.sendScreenTrackingForAtom(application, it.screenName, it.screenNameId)
        }

        _viewHierarchy.value = viewBluePrint
    }

    /**
     * Only CurrentLocation is turned into a runtime parameter; any other optional parameter class
     * is dropped. For example, a location of (35.0, 139.0) yields the set {CurrentLocation(35.0,
     * 139.0)}, and a null location yields an empty set, because nulls are filtered out.
     */
    override fun <T : Any> buildDataFlow(block: AsyncDataBlock<T>): Flow<Result<Cacheable<T>>> {
        return block.dataFlowBuilder(
            if (block.optionalParameters.isEmpty()) {
                flowOf(emptySet())
            } else {
                combine(
                    block.optionalParameters.mapNotNull {
                        if (it == RuntimeParameter.CurrentLocation::class) {
                            locationFlow.map<Location?, RuntimeParameter?> { location ->
                                return@map if (location == null) {
                                    null
                                } else {
                                    RuntimeParameter.CurrentLocation(
                                        latitude = location.latitude,
                                        longitude = location.longitude
                                    )
                                }
                            }
                        } else {
                            null
                        }
                    }
                ) { it.filterNotNull().toSet() }
            }
        )
            .onEach { result ->
                if (result.getOrNull()?.isCache == true || result.exceptionOrNull() is UnavailableCacheDataException) {
                    // Any block result served from cache, or failing because no cache was
                    // available, raises the warning. Only loadViewHierarchy lowers it again.
                    _showNetworkWarningSnackBar.emit(true)
                }
            }
    }

    /**
     * Clearing the field means a later getCS call builds a new scope instead of reusing the
     * cancelled one.
     */
    override fun onCleared() {
        super.onCleared()
        getCS().cancel()
        scope = null
    }

    /**
     * Only an AtomFragment owner gets a launcher; for other owners, location requests emit null.
     */
    override fun onCreate(owner: LifecycleOwner) {
        (owner as? AtomFragment)?.also {
            screenLocationLauncher = it.registerForSynchronousActivityResult(
                ActivityResultContracts.StartIntentSenderForResult(),
                owner.lifecycleScope
            )
        }
    }

    /**
     * After this, a new location collection emits null until a new permissionManager and launcher
     * are set.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        permissionManager = null
        screenLocationLauncher = null
    }

    override fun onStart(owner: LifecycleOwner) = Unit

    /**
     * A load runs on every resume unless content already exists and the permission manager reports
     * a return from a permission request. A null permissionManager always leads to a load.
     */
    override fun onResume(owner: LifecycleOwner) {
        // Content already shown is kept when resuming from a permission request
        if (_viewHierarchy.value == null || (permissionManager?.resumeFromRequestPermission != true)) {
            // The load runs on Dispatchers.Default; the StateFlow value assignments inside it may
            // be made from any thread.
            getCS().launch(Dispatchers.Default) {
                loadViewHierarchy()
            }
        }

    }

    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) = Unit

    @AssistedFactory
    interface Factory {
        /**
         * The assisted id is the only argument supplied at creation; the other constructor
         * parameters come from injection.
         */
        fun create(id: String): AtomViewModel

    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun provideFactory(
            id: String,
            assistedFactory: Factory
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // modelClass is ignored, so this factory always returns an AtomViewModel for the given
            // id, cast unchecked to T.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(id) as T
            }
        }
    }


}
