/*
 * Hosts two child fragments in stacked containers built in code: the list below, and the map over
 * it. The view model loads data and reports back through the CallBack methods, while the cells
 * LiveData drives redraws. onViewCreated must set the callback and the transition type before
 * adding children or loading, because mapTransitionType is read back from the view model. In Map
 * mode the map container starts hidden; showSectionOnMap reveals it and enables a back callback
 * that hides it again.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.analytics.constants.AnalyticsEventTracking
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.features.shop.domain.entity.YLShopCell
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel

/**
 * The shop tab: the shop list (favourites, nearest, by prefecture) with the map of the shops
 * over it. A link to one shop's detail (…/shop/detail/<id>) shows that shop alone on the map
 * (DetailOnly); any other link lists its shops (Map). The user's place, when the app may read
 * it, sorts the shops nearest first.
 */
@AndroidEntryPoint
class YLShopFragment : Hilt_YLShopFragment(), YLShopViewModel.CallBack {

    enum class MapTransitionType {
        Map,
        DetailOnly,
    }

    @Inject
    lateinit var designSettingsUseCase: GetApplicationDesignSettingsUseCase

    val viewModel: YLShopViewModel by viewModels()

    /**
     * Read from the view model on every access, so it reflects whatever onViewCreated last set.
     */
    val mapTransitionType: MapTransitionType
        get() = viewModel.getMapTransitionType()

    /**
     * The map, which shows the cells the list renders.
     */
    val cellsView: YLShopMapFragment
        get() = childFragmentManager.findFragmentByTag(TAG_MAP) as YLShopMapFragment

    /**
     * Null before onCreateView; the progress helpers use safe calls, so they do nothing until
     * then.
     */
    private var progress: ProgressBar? = null

    /**
     * Starts disabled, so Back leaves the tab normally until showSectionOnMap enables it. After
     * hiding the map it disables itself, so the next Back goes on to the activity.
     */
    private val mapBackCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            isEnabled = false
            view?.findViewById<View>(R_ID_MAP)?.visibility = View.GONE
        }
    }
    private var isDetailLinkTransition = false

    /**
     * The map container is added after the list so it draws over it, and the progress bar is added
     * last so it stays above both. Child transactions target the companion's container ids.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = FrameLayout(context)
        root.addView(FrameLayout(context).apply { id = R_ID_LIST }, FrameLayout.LayoutParams(MATCH, MATCH))
        root.addView(FrameLayout(context).apply { id = R_ID_MAP }, FrameLayout.LayoutParams(MATCH, MATCH))
        progress = ProgressBar(context).also {
            root.addView(it, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER))
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setCallBack(this)
        // Must run before any read of mapTransitionType below. A tab href such as
        // ".../shop/detail/42" selects DetailOnly, while ".../shop/list" selects Map.
        viewModel.setMapTransitionType(
            if (tabbarLink.href.contains(DETAIL_PATH)) MapTransitionType.DetailOnly else MapTransitionType.Map
        )
        // Children are added only on first creation; after recreation the fragment manager
        // restores them under their tags, so adding them again would duplicate them.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                // DetailOnly adds no list fragment, so lookups by TAG_LIST find nothing in that
                // mode.
                if (mapTransitionType == MapTransitionType.Map) add(R_ID_LIST, YLShopListFragment(), TAG_LIST)
                add(R_ID_MAP, YLShopMapFragment(), TAG_MAP)
            }
            // commit is asynchronous; running the pending transactions now makes the map findable
            // by tag before cellsView is used below or by callbacks.
            childFragmentManager.executePendingTransactions()
        }
        // In DetailOnly the map stays visible as the only content.
        if (mapTransitionType == MapTransitionType.Map) {
            view.findViewById<View>(R_ID_MAP).visibility = View.GONE
        }
        viewModel.getCells().observe(viewLifecycleOwner, FunctionObserver(CellsUpdateCallback(this, viewModel)))
        // In the list, Back closes the map opened from it before it leaves the tab.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, mapBackCallback)
        // Both run every time the view is created, and the location answer and the data load may
        // arrive in either order.
        requestLocation()
        reloadData()
    }

    override fun reloadData() {
        super.reloadData()
        // setDetailData and both error callbacks hide the spinner again.
        addProgress()
        when (mapTransitionType) {
            MapTransitionType.DetailOnly -> viewModel.reloadDetailData(tabbarLink.href)
            MapTransitionType.Map -> viewModel.reloadListData(tabbarLink.href)
        }
    }

    /**
     * The list waits for the user's place: read when the app may, else the list goes unsorted.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocation() {
        val context = requireContext()
        // Either fine or coarse permission is enough to ask for the last location.
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        val onLocation = LocationReceivedAction(this)
        // Without permission the view model is told the location step is finished and the cells
        // are rendered without a place, so the list is not left waiting.
        if (!granted) {
            viewModel.setFinishedGetLocation(true)
            viewModel.renderCells()
            return
        }
        // MissingPermission is suppressed because the check above returns first when neither
        // permission is held. lastLocation can succeed with null when there is no cached fix, and
        // a failure is passed on as null explicitly.
        LocationServices.getFusedLocationProviderClient(context).lastLocation
            .addOnSuccessListener { onLocation.invoke(it) }
            .addOnFailureListener { onLocation.invoke(null) }
    }

    /**
     * Shows the map with the shops of a section, the one at index selected.
     */
    fun showSectionOnMap(cells: List<YLShopCell>, index: Int) {
        // Shows the map container and arms the back callback together, so the next Back hides
        // exactly this map; cellsView needs the map child, which both modes add.
        view?.findViewById<View>(R_ID_MAP)?.visibility = View.VISIBLE
        mapBackCallback.isEnabled = true
        cellsView.setSectionCells(cells, index)
    }

    fun showMessage(resId: Int) {
        // Shows nothing when the view is gone, e.g. after onDestroyView.
        val view = view ?: return
        requireActivity().makeSnackbar(view, getString(resId), Snackbar.LENGTH_LONG).show()
    }

    fun addProgress() {
        progress?.visibility = View.VISIBLE
    }

    fun removeProgress() {
        progress?.visibility = View.GONE
    }

    fun hideProgress() = removeProgress()

    fun requestDetail(href: String) {
        // An empty href is ignored, so a shop without a link triggers no load.
        if (href.isNotEmpty()) viewModel.reloadDetailData(href)
    }

    fun setDetailLinkTransition(isTransition: Boolean) {
        isDetailLinkTransition = isTransition
    }

    fun setFavorite(favoriteId: String, isFavorite: Boolean, category: String?, label: String?) {
        viewModel.setFavorite(favoriteId, isFavorite, category, label)
    }

    fun isEdgeToEdge(): Boolean = false

    fun changeShopMapNavigationBar() {
        // Restores the list container to full opacity.
        view?.findViewById<View>(R_ID_LIST)?.alpha = 1f
    }

    fun changeVisibilityNavigationBarToRatio(ratio: Float) {
        // The list fades as ratio rises, clamped to 0..1: a ratio of 0.25 gives alpha 0.75, and
        // any ratio above 1 gives 0.
        view?.findViewById<View>(R_ID_LIST)?.alpha = 1f - ratio.coerceIn(0f, 1f)
    }

    fun changeShopDetailNavigationBar(cell: YLShopDetailData, ratio: Float, navigationRatio: Float) {
        // Shows the shop's title once ratio reaches navigationRatio (e.g. 0.6 against 0.5) and the
        // tab's title below it; a null tabbarEntry yields a null title.
        navigationTitle = if (ratio >= navigationRatio) cell.title else tabbarEntry?.title
    }

    fun sendScreen(isFromExpand: Boolean, screenName: String) {
        val context = context ?: return
        // An expanded detail sends a content event with category "shop" and action "detail",
        // labelled with screenName; otherwise the map's screen view is tracked.
        if (isFromExpand) {
            AnalyticsManager.trackEvent(context, AnalyticsEventTracking.CONTENT, EVENT_CATEGORY, "detail", null, screenName, viewModel.getScreenNameId())
        } else {
            sendScreenTrackingForShopMap()
        }
    }

    fun sendScreenTrackingForShopMap() {
        val analytics = viewModel.getAnalytics()
        // Uses the analytics label, falling back to the tab title when the label is empty.
        sendScreenTracking(analytics.label.ifEmpty { tabbarEntry?.title }, viewModel.getScreenNameId())
    }

    /**
     * These fix the action name for each map interaction, while sendEventForShopButton passes the
     * caller's action through.
     */
    fun sendEventForShopMapDisplay(category: String, label: String) = sendEvent(category, "map_display", label)

    fun sendEventForShopMapPin(category: String?, label: String?) = sendEvent(category, "map_pin", label)

    fun sendEventForShopButton(category: String?, action: String?, label: String?) = sendEvent(category, action, label)

    fun sendEventForShopRouteButton(category: String?, label: String?) = sendEvent(category, "route", label)

    private fun sendEvent(category: String?, action: String?, label: String?) {
        // Every event is dropped when the fragment has no context, i.e. when it is detached.
        val context = context ?: return
        AnalyticsManager.trackEvent(context, AnalyticsEventTracking.CONTENT, category, action, null, label, viewModel.getScreenNameId())
    }

    // YLShopViewModel.CallBack

    override fun finishFavorite(favoriteId: String, isFavorite: Boolean) {
        // Updates the map's copy of the favourite first, then refreshes the list, if this mode has
        // one.
        cellsView.setFavorite(favoriteId, isFavorite)
        (childFragmentManager.findFragmentByTag(TAG_LIST) as? YLShopListFragment)?.refresh()
    }

    /**
     * The action is "favorite" or "unfavorite", taken from the new state.
     */
    override fun sendEventForShopFavorite(category: String?, label: String?, isFavorite: Boolean) =
        sendEvent(category, if (isFavorite) "favorite" else "unfavorite", label)

    override fun showNetworkWarning() {
        showNetworkWarningSnackbar(SnackbarWarningTarget.NONE)
    }

    /**
     * Both error paths hide the spinner that reloadData showed before the snackbar appears.
     */
    override fun showDetailErrorSnackbar() {
        removeProgress()
        showReloadDataErrorSnackbar()
    }

    override fun showListErrorSnackbar() {
        removeProgress()
        showReloadDataErrorSnackbar()
    }

    override fun setDetailData(detailData: YLShopDetailData) {
        removeProgress()
        cellsView.setDetailData(detailData)
    }

    companion object {
        /**
         * Matched anywhere in the tab link's href, not only as a prefix.
         */
        private const val DETAIL_PATH = "/shop/detail/"
        private const val TAG_LIST = "YLShopListFragment"
        private const val TAG_MAP = "YLShopMapFragment"
        private const val EVENT_CATEGORY = "shop"
        private const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
        private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        /**
         * Created once when the companion loads, then shared by every instance of this fragment
         * within the process.
         */
        private val R_ID_LIST = View.generateViewId()
        private val R_ID_MAP = View.generateViewId()
    }
}
