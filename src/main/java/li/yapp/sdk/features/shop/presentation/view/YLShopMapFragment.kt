/*
 * Shows shops as pins on a Google map, with a swipeable card pager and a bottom-sheet detail card,
 * and keeps pins, camera, map padding and the parent's navigation bar in step with the sheet. The
 * parent YLShopFragment feeds shops in through setCells, setSectionCells and setDetailData; the
 * view model holds the cells and the current index. Selecting a page redraws the old and new pins
 * and moves the camera. Sheet slide offsets drive the map padding and the navigation bar ratio.
 * Sizes are computed in onCreate, and the pager, sheet and async map are built in
 * onActivityCreated; onPause clears pins and onResume draws them again.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.config.YLRouterRedirectResult
import li.yapp.sdk.core.domain.entity.StatusBarStyleType
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.extension.setStatusBarStyle
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.util.YLWindowUtil
import li.yapp.sdk.databinding.FragmentShopMapBinding
import li.yapp.sdk.features.shop.data.api.YLShopJSON
import li.yapp.sdk.features.shop.domain.entity.YLShopCell
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.domain.usecase.YLShopMapUseCase
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard
import app.fragments.listeners.FragmentListObserver
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopListCard
import li.yapp.sdk.features.shop.presentation.view.dialog.YLPhotoPagerDialog
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopMapViewModel
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.YLAnalyticsScreen

@AndroidEntryPoint
class YLShopMapFragment : Hilt_YLShopMapFragment(), YLShopDetailCard.CallBack, YLSupportMapFragment.OnDisallowInterceptListener {
    /**
     * Fixed ratio handed to the parent's detail navigation bar alongside the live slide ratio.
     */
    private val navigationRatio: Float = 0.9f
    /**
     * Built on first access; the design config comes from the application's config, or an empty
     * map when the application is not a BaseApplication.
     */
    val viewModel: YLShopMapViewModel by lazy {
        ViewModelProvider(
            this,
            YLShopMapViewModel.Factory(YLShopMapUseCase())
        )[YLShopMapViewModel::class.java].also {
            val config = (activity?.application as? BaseApplication)?.config ?: emptyMap()
            it.setDesignConfig(config)
        }
    }
    /**
     * Assigned in onCreateView, so anything that touches it must run after the view exists.
     */
    lateinit var binding: FragmentShopMapBinding

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var designSettingsUseCase: GetApplicationDesignSettingsUseCase

    /**
     * Null cells are ignored; otherwise old pins are removed before the new section's cells
     * replace them, and the pager jumps to sectionIndex.
     */
    fun setSectionCells(cells: List<YLShopCell>?, sectionIndex: Int) {
        cells ?: return
        clearMarkers()
        viewModel.setCells(cells, sectionIndex)
        binding.shopList.setCurrentItem(sectionIndex)
    }

    // 画面表示時のアナリティクス処理
    private fun sendScreenEvent(isFromExpand: Boolean) {
        (parentFragment as? YLShopFragment)?.sendScreen(
            isFromExpand,
            detailCard?.screenName.orEmpty()
        )
    }

    fun setCells(cells: List<YLShopCell>, signature: String) {
        // An unchanged signature with cells already loaded means the same data: only the map is
        // shown again and the pins stay.
        if (viewModel.cells.value != null && viewModel.signature == signature) {
            // マップを表示だけする
            showMap()
        } else if (cells.isNotEmpty()) {
            // データが代わったらマーカーを削除
            clearMarkers()
            // セルを設定
            viewModel.signature = signature
            viewModel.setCells(cells)
            // 一覧は必ず閉じた状態
            behavior?.state = BottomSheetBehavior.STATE_HIDDEN
            // 空メッセージ非表示
            viewModel.emptyMessageVisibility.value = View.GONE
        } else {
            showEmptyMessage()
        }
        // Analytics runs whichever data branch was taken: with the sheet expanded the detail
        // screen is reported, otherwise the map screen plus a display event built from the first
        // cell.
        if (behavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            sendScreenEvent(true)
        } else {
            (parentFragment as? YLShopFragment)?.sendScreenTrackingForShopMap()
            if (cells.isNotEmpty()) {
                val category = cells[0].event.category
                val label = cells[0].event.label
                (parentFragment as? YLShopFragment)?.sendEventForShopMapDisplay(category, label)
            }
        }
    }

    fun showEmptyMessage() {
        // Acts only when no cells are loaded or the loaded list is empty, so a late call can't
        // hide a map that already has shops.
        if (viewModel.cells.value != null && viewModel.cells.value?.isEmpty() != true) return
        viewModel.emptyMessageVisibility.value = View.VISIBLE
        viewModel.mapVisibility.value = View.INVISIBLE
        removeProgress()
    }

    /**
     * Each marker is removed from the map and then nulled, so a later updateMarker does not try to
     * remove it again.
     */
    fun clearMarkers() {
        (viewModel.currentCell)?.marker?.remove()
        viewModel.currentCell?.marker = null
        viewModel.cells.value?.forEach {
            it.marker?.remove()
            it.marker = null
        }
    }

    val mapTransitionType: YLShopFragment.MapTransitionType?
        get() = (parentFragment as? YLShopFragment)?.mapTransitionType

    /**
     * Listens to the card pager; the page position equals the cell index in the view model.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        private var previousIndex = 0
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager.SCROLL_STATE_IDLE -> {
                    removeProgress()
                }
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            // The old index has to be read before currentIndex is overwritten so updateMapTarget
            // can unfocus the previous pin.
            previousIndex = viewModel.currentIndex
            viewModel.currentIndex = position
            // Clears a flag left by a user map gesture; otherwise moveCamera would skip the move
            // to the newly selected shop.
            cameraMoving = false
            updateMapTarget(previousIndex)
            (viewModel.currentCell?.analyticsEvent)?.let {
                sendEventForShopMapDisplay(it.category, it.label)
            }
        }
    }

    /**
     * Kept across view recreation, so onActivityCreated can restore its previous state; null until
     * the first onActivityCreated.
     */
    var behavior: BottomSheetBehavior<FrameLayout>? = null
        private set
    /**
     * Includes the status bar height when edge-to-edge, as set in onCreate.
     */
    private var appBarHeight: Int = 0
    @JvmField var mapFragment: YLSupportMapFragment? = null
    @JvmField var googleMap: GoogleMap? = null
    /**
     * Height of the shop list plus its bottom margin; also the map's starting bottom padding.
     */
    @JvmField var listMarginBottom: Float = 0f
    @JvmField var mapPadding: Int = 0
    private var listDefaultPadding: Float = 0f
    @JvmField var mapTopPadding: Int = 0
    /**
     * Half of the usable content height, worked out in onCreate; used as the sheet's peek height
     * and as the map's bottom padding while collapsed.
     */
    private var collapsedHeight: Int = 0

    /**
     * Re-applies the bar look for the sheet's current state; does nothing before the sheet
     * behavior exists.
     */
    fun adjustNavigationBar() {
        when (behavior?.state ?: return) {
            BottomSheetBehavior.STATE_HIDDEN -> {
                changeShopMapNavigationBar()
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                resetDetailLayout()
            }

            else -> {
                changeDetailRatio(1.0f)
            }
        }
    }

    /**
     * Resets the card's scroll before collapsing so it starts at the top the next time it expands.
     */
    fun changeDisplayFromExpand() {
        detailCard?.resetScroll()
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Applies the design setting's status bar style when one is available, then lets the parent
     * switch to the map look.
     */
    fun changeShopMapNavigationBar() {
        designSettingsUseCase.getOrNull()?.let {
            requireActivity().window.setStatusBarStyle(it.statusBar.style)
        }
        (parentFragment as YLShopFragment).changeShopMapNavigationBar()
    }

    /**
     * Top map padding follows how much of the app bar is shown. Example, edge-to-edge with
     * appBarHeight 200 and status bar 60: ratio 0.5 gives (140 * 0.5) + 60 = 130; without
     * edge-to-edge, 200 * 0.5 = 100.
     */
    fun changeVisibilityNavigationBarToRatio(ratio: Float) {
        (parentFragment as? YLShopFragment)?.changeVisibilityNavigationBarToRatio(ratio)
        val contentHeight = appBarHeight
        // When edge-to-edge, the status bar part always stays padded and only the rest scales.
        mapTopPadding = if (isEdgeToEdge()) {
            val statusBarHeight = YLWindowUtil.statusBarHeight(resources)
            (((contentHeight - statusBarHeight) * ratio).toInt() + statusBarHeight)
        } else (contentHeight * ratio).toInt()
        googleMap?.setPadding(0, mapTopPadding, 0, mapPadding)
    }

    /**
     * Takes the sheet's negative slide offset between hidden (-1) and collapsed (0) and flips its
     * sign for the navigation bar and the card padding.
     */
    private fun changeHiddenDisplayToRatio(ratio: Float) {
        changeShopMapNavigationBar()
        changeVisibilityNavigationBarToRatio(-ratio)
        applyDetailPadding(-ratio)
        // The bottom map padding shrinks with the hide. Example: collapsedHeight 800 and ratio
        // -0.25 give 600; fully hidden (-1) gives 0.
        mapPadding = ((1 + ratio) * collapsedHeight).toInt()
        googleMap?.setPadding(0, mapTopPadding, 0, mapPadding)
    }

    /**
     * Handles offsets between collapsed (0) and expanded (1): the parent's detail bar, the card
     * margins and the card's info alpha all follow the ratio.
     */
    private fun changeDetailRatio(ratio: Float) {
        designSettingsUseCase.getOrNull()?.let {
            requireActivity().window.setStatusBarStyle(it.statusBar.style)
        }
        val detailData = viewModel.currentCell
        detailData?.let {
            (parentFragment as YLShopFragment)
                .changeShopDetailNavigationBar(it, ratio, navigationRatio)
        }

        detailCard?.changeMarginRatio(ratio, isEdgeToEdge())
        detailCard?.changeInfoContentAlphaRatio(ratio)
    }

    /**
     * Re-created each time the sheet hides in Map mode, so code holding this reference must
     * re-read it.
     */
    @JvmField var detailCard: YLShopDetailCard? = null

    /**
     * Does nothing when the fragment has no context; the new card replaces the reference and is
     * added to the sheet container.
     */
    private fun createDetailCard() {
        context?.let { context ->
            val card = YLShopDetailCard(context)
            this.detailCard = card
            card.init(this, null, designSettingsUseCase.getOrNull(), this)
            binding.detailCard.addView(card)
        }
    }

    /**
     * Skipped while the user is moving the map, and when there is no map or the current cell has
     * no position.
     */
    private fun moveCameraToCurrent() {
        if (cameraMoving) return
        this.googleMap?.let {
            viewModel.currentCell?.latLng?.let { targetLatLng ->
                moveCamera(it, targetLatLng)
            }
        }
    }

    /**
     * Unfocuses the previous pin and focuses the current one, then centers on the new pin; needs
     * both cells to exist.
     */
    private fun updateMapTarget(previousIndex: Int) {
        val googleMap = googleMap ?: return
        val currentCell = viewModel.currentCell
        val previousCell = viewModel.getCell(previousIndex)
        // A current cell without a position still gets its old pin unfocused but gets no new pin
        // and no camera move.
        if (currentCell != null && previousCell != null) {
            // フォーカスを外す
            updateMarker(googleMap, previousCell, false, previousIndex)
            val latlng = currentCell.latLng ?: return
            updateMarker(googleMap, currentCell, true, viewModel.currentIndex)
            // The camera is centered on the new marker's position; the flag is then cleared again.
            moveCamera(googleMap, latlng, marker = currentCell.marker)
            cameraMoving = false
        }
    }

    private fun sendEventForShopMapDisplay(category: String, label: String) {
        (parentFragment as? YLShopFragment)?.sendEventForShopMapDisplay(category, label)
    }

    /**
     * Set true by onMove; while true, every moveCamera call returns without moving.
     */
    var cameraMoving = false
    override fun onMove() {
        this.cameraMoving = true
    }

    /**
     * DetailOnly mode shows only a detail card, so the list is made transparent and the card's
     * side padding is removed.
     */
    override fun onInitListData() {
        if (mapTransitionType == YLShopFragment.MapTransitionType.DetailOnly) {
            applyDetailPadding(0.0f)
            binding.shopList.setAlpha(0.0f)
        }
    }

    /**
     * The list and card must exist before the sheet behavior is created, because the sheet
     * callbacks use them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initShopList()
        // Reuses the state of a sheet kept from an earlier view of this fragment; a first creation
        // starts hidden.
        val behaviorState = behavior?.state ?: BottomSheetBehavior.STATE_HIDDEN
        initBehavior(behaviorState)

        // A sheet that was open gets the current shop's data again and a new detail request.
        val shouldOpenDetail = behaviorState == BottomSheetBehavior.STATE_COLLAPSED ||
            behaviorState == BottomSheetBehavior.STATE_EXPANDED
        if (shouldOpenDetail) {
            viewModel.currentCell?.let {
                detailCard?.setData(it, false)
            }
            requestDetail()
        }

        // The shops go to the card pager (and the map, once it is there).
        viewModel.cells.observe(viewLifecycleOwner, FragmentListObserver(this, 1))
        // Hiding the sheet on an empty list keeps a detail card from showing with no shop behind
        // it.
        viewModel.cells.observe(viewLifecycleOwner) { cells ->
            cells ?: return@observe

            // データが空の場合は一覧を閉じる
            if (cells.isEmpty()) {
                behavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }

        // The root must be focusable and is focused at the end of this method so its key listener
        // receives Back.
        binding.root.isFocusableInTouchMode = true
        // Back hides the sheet, which brings the shop list back, but only while a shop is selected
        // and the sheet is showing. Otherwise the key is passed on.
        binding.root.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                viewModel.currentCell != null &&
                behavior?.state != BottomSheetBehavior.STATE_HIDDEN
            ) {

                behavior?.state = BottomSheetBehavior.STATE_HIDDEN
                true
            } else {
                false
            }
        }

        // The map fragment is made only once per fragment instance; progress shows and the map
        // stays invisible until showMap.
        if (mapFragment == null || googleMap == null) {
            (parentFragment as? YLShopFragment)?.addProgress()
            viewModel.mapVisibility.value = View.INVISIBLE
            val mapFragment = YLSupportMapFragment()
            childFragmentManager.commit {
                replace(R.id.map, mapFragment)
            }
            mapFragment.getMapAsync { onMapReady(it) }
            this.mapFragment = mapFragment
        }
        binding.root.requestFocus()
    }

    /**
     * Sets up the map once it is ready: the user's place when permitted, padding, pin taps, then
     * the selection and the camera; a map that loaded while paused is cleared.
     */
    @SuppressLint("MissingPermission")
    private fun onMapReady(googleMap: GoogleMap) {
        // The user's location layer is turned on only with the minimum location permissions
        // granted.
        if (permissionManager.checkPermissionStates(PermissionManager.minimumLocationPermissions).allGranted) {
            googleMap.isMyLocationEnabled = true
        }
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.setPadding(0, mapTopPadding, 0, mapPadding)
        // Returning true consumes the tap, so the map's default marker handling is skipped.
        googleMap.setOnMarkerClickListener { marker -> onMarkerClick(marker); true }
        this.googleMap = googleMap
        // Camera moves only when the fragment is resumed; onResume redraws pins without moving the
        // camera.
        if (isResumed) viewModel.currentCell?.let { selectCellById(it.id, true) }
        moveCameraToCurrent()
        if (viewModel.cells.value != null) showMap()
        // Pins added above are wiped when the map arrived while paused, matching onPause, which
        // clears every pin.
        if (!isResumed) googleMap.clear()
    }

    /**
     * A pin's tag is its shop's page: tapping it turns the pager to that shop.
     */
    private fun onMarkerClick(marker: Marker) {
        // A missing or non-numeric tag becomes -1.
        val index = marker.tag.toString().toIntOrNull() ?: -1
        // Only in Map mode and only for a different page: setting the page fires onPageSelected,
        // which redraws pins and moves the camera.
        if (mapTransitionType == YLShopFragment.MapTransitionType.Map && binding.shopList.currentItem != index) {
            binding.shopList.currentItem = index
            viewModel.getCell(index)?.let { cell ->
                (parentFragment as? YLShopFragment)?.sendEventForShopMapPin(cell.analyticsEvent?.category, cell.analyticsEvent?.label)
            }
            return
        }
        removeProgress()
    }

    /**
     * Sheet slide offsets run from -1 (hidden) through 0 (collapsed) to 1 (expanded), and each
     * range has its own layout handler.
     */
    private fun initBehavior(initialState: Int) {
        behavior = BottomSheetBehavior.from(binding.detailCard)
        behavior?.peekHeight = collapsedHeight
        behavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Last settled state, used to tell which transition a new state came from; starts as
            // hidden.
            var currentState = BottomSheetBehavior.STATE_HIDDEN

            override fun onSlide(view: View, ratio: Float) {
                if (ratio == 0.0f) {
                    resetDetailLayout()
                } else if (ratio > 0.0f) {
                    changeDetailRatio(ratio)
                } else {
                    changeHiddenDisplayToRatio(ratio)
                }
                // Fully hidden means the card list comes back into view.
                if (ratio == -1.0f) {
                    animateShopList(true)
                }
            }

            override fun onStateChanged(view: View, state: Int) {
                when (state) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        changeDetailRatio(1.0f)
                        currentState = state
                        sendScreenEvent(true)
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        resetDetailLayout()
                        moveCameraToCurrent()
                        // Coming up from hidden, the detail is requested after a 300 ms delay.
                        if (currentState == BottomSheetBehavior.STATE_HIDDEN) {
                            // Posts on a Handler made on the calling thread, so the request runs
                            // later on that thread.
                            Handler().postDelayed({ requestDetail() }, 300L)
                        }
                        if (currentState == BottomSheetBehavior.STATE_EXPANDED) {
                            sendScreenEvent(false)
                        }
                        currentState = state
                    }

                    BottomSheetBehavior.STATE_HIDDEN -> {
                        changeHiddenDisplayToRatio(-1.0f)
                        // In Map mode the card is thrown away and rebuilt empty, so the next shop
                        // does not show the old content.
                        if (mapTransitionType == YLShopFragment.MapTransitionType.Map) {
                            binding.detailCard.removeAllViews()
                            detailCard?.removeAllViews()
                            detailCard = null
                            createDetailCard()
                        }
                        // Leaving the expanded state reports the screen again with isFromExpand
                        // false.
                        if (currentState == BottomSheetBehavior.STATE_EXPANDED) {
                            sendScreenEvent(false)
                        }
                        currentState = state
                    }
                }
            }
        })
        // Set after the callback is registered so the handlers above see this first state change.
        behavior?.state = initialState
    }

    /**
     * Resets map references and the camera flag, and computes the sizes used for padding and the
     * sheet's peek height.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        cameraMoving = false
        mapFragment = null
        googleMap = null
        // Example: a 120 list height and a 16 bottom margin give 136, which is also the first
        // bottom map padding.
        listMarginBottom = resources.getDimension(R.dimen.shop_map_list_height) +
            resources.getDimension(R.dimen.shop_map_list_margin_bottom)
        mapPadding = listMarginBottom.toInt()
        listDefaultPadding = resources.getDimension(R.dimen.shop_map_shop_list_default_padding)
        appBarHeight = resources.getDimensionPixelSize(R.dimen.navigation_bar_content_height)
        // The activity's own app bar height wins over the dimension resource when the host is a
        // YLMainActivity.
        appBarHeight = (activity as? YLMainActivity)?.appBarHeight ?: appBarHeight
        // Edge-to-edge layouts also pad under the status bar.
        appBarHeight += when (isEdgeToEdge()) {
            true -> YLWindowUtil.statusBarHeight(resources)
            else -> 0
        }
        mapTopPadding = appBarHeight
        val context = context ?: return
        val activityAppBarHeight = (activity as? YLMainActivity)?.appBarHeight ?: 0
        val tabBarHeight = (activity as? YLMainActivity)?.tabBarHeight ?: 0
        // Screen content height minus the tab and app bars, plus the card's slide bar margin and
        // outer padding.
        val listHeight = YLWindowUtil.getContentSize(context).y -
            tabBarHeight -
            activityAppBarHeight +
            resources.getDimensionPixelSize(R.dimen.shop_map_detail_card_slide_bar_container_margin_top) +
            resources.getDimensionPixelSize(R.dimen.shop_map_detail_card_outer_padding)
        // Integer division. Example: 2000 - 150 - 200 + 20 + 30 = 1700, so collapsedHeight is 850.
        this.collapsedHeight = ((listHeight)/2)
    }

    /**
     * Pins are cleared here through the view model; onResume and a resumed onMapReady draw them
     * again.
     */
    override fun onPause() {
        super.onPause()
        viewModel.clearAllMarker()
    }

    /**
     * Redraws pins for the current selection without moving the camera, so the user's view stays
     * put.
     */
    override fun onResume() {
        super.onResume()

        viewModel.currentCell?.let {
            selectCellById(it.id, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.cells.removeObservers(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentShopMapBinding>(inflater, R.layout.fragment_shop_map, container, false)
        return binding.root
    }

    /**
     * Binds the view model, builds the pager adapter and hooks the page listener, then creates the
     * first detail card.
     */
    private fun initShopList() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // The adapter is built only while the fragment is attached to a fragment manager.
        fragmentManager?.let { _ ->
            MyAdapter(this, object : CallBack {
                override fun onCardTap() {
                    this@YLShopMapFragment.onCardTap()
                }

                override fun favoriteClick(
                    favoriteId: String,
                    isFavorite: Boolean,
                    category: String?,
                    label: String?
                ) {
                    this@YLShopMapFragment.favoriteClick(favoriteId, isFavorite, category, label)
                }
            }).also {
                binding.shopList.adapter = it
                this.adapter = it
            }
        }
        binding.shopList.addOnPageChangeListener(pageChangeListener)
        createDetailCard()
    }

    /**
     * A card tap walks the sheet one step: hidden collapses it by animating the list away,
     * collapsed expands it, and any other state hides it and shows the list.
     */
    private fun onCardTap() {
        val behavior = behavior ?: return
        when (behavior.state) {
            // In Map mode the card is filled first, since a hide leaves it rebuilt and empty.
            BottomSheetBehavior.STATE_HIDDEN -> {
                if (mapTransitionType == YLShopFragment.MapTransitionType.Map) {
                    viewModel.currentCell?.let {
                        detailCard?.setData(it, false)
                    }
                }

                animateShopList(false)
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            else -> {
                // The list is made visible before the sheet is hidden so it is there as the sheet
                // leaves.
                binding.shopList.visibility = View.VISIBLE
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    override fun onStart() {
        super.onStart()
        adjustNavigationBar()
    }

    /**
     * The detail-link flag is set before redirecting; a redirect error shows a long snackbar.
     */
    override fun onRowClick(link: String) {
        (parentFragment as? YLShopFragment)?.setDetailLinkTransition(true)
        YLRouter.redirectToFakeEntry(parentFragment as YLShopFragment, link)
            .let {
                if (it is YLRouterRedirectResult.Error) {
                    requireActivity().makeSnackbar(
                        requireView(),
                        it.errorMessage.get(requireContext()),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
    }

    /**
     * Redirects through the entry from the parent fragment, then sends the button's analytics.
     */
    override fun onButtonClick(entry: YLShopJSON.Entry) {
        (parentFragment as? YLShopFragment)?.setDetailLinkTransition(true)
        (parentFragment as? YLBaseFragment)?.let {
            YLRedirectConfig.from(it).entry(entry).redirect()
        }
        val analytics = entry.analytics
        (parentFragment as? YLShopFragment)?.sendEventForShopButton(analytics.category, analytics.action, analytics.label)
    }

    override fun onCardClick() {
        // NOP
    }

    /**
     * Nothing opens without images. A dismissed dialog whose result carries the expand flag
     * expands the sheet.
     */
    override fun onImageClick(index: Int) {
        val images = detailCard?.images
        if (images.isNullOrEmpty()) return
        YLPhotoPagerDialog.newInstance(images, index).show(childFragmentManager, "")
        // Registered on each tap with the view lifecycle as owner, so a later tap replaces the
        // listener for the same key.
        childFragmentManager.setFragmentResultListener(
            "DIALOG_DISMISS_REQUEST_KEY",
            viewLifecycleOwner
        ) { _, b ->
            if (b.getBoolean(YLPhotoPagerDialog.KEY_EXPAND_FLAG, false)) {
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Does nothing when the host is not a YLMainActivity; otherwise opens a route to the position
     * and sends the route event.
     */
    override fun onRouteButtonClick(latLng: LatLng, analyticsScreen: YLAnalyticsScreen) {
        (activity as? YLMainActivity)?.let {
            YLRouter.redirectToRoute(it, latLng = latLng)

            (parentFragment as? YLShopFragment)
                ?.sendEventForShopRouteButton(analyticsScreen.category, analyticsScreen.label)
        }
    }

    override fun onMap(fragment: YLSupportMapFragment) {
        // NOP
    }

    override fun onAllow() {
        // NOP
    }

    override fun onDisallow() {
        // NOP
    }

    /**
     * Shows the map and removes the parent's progress indicator.
     */
    fun showMap() {
        viewModel.mapVisibility.value = View.VISIBLE
        removeProgress()
    }

    fun removeProgress() {
        (parentFragment as? YLShopFragment)?.removeProgress()
    }

    /**
     * Asks the parent to load detail data for the current cell's link; nothing happens with no
     * current cell.
     */
    fun requestDetail() {
        viewModel.currentCell?.let {
            (parentFragment as? YLShopFragment)?.requestDetail(it.link.href)
        }
    }

    /**
     * Shops that are not in the cells (index -1) are ignored.
     */
    fun setFavorite(favoriteId: String, isFavorite: Boolean) {

        val index = viewModel.getIndex(favoriteId)

        if (index > -1) {
            viewModel.setFavorite(favoriteId, isFavorite)
            // Pages are tagged with their position in instantiateItem; a page the pager has not
            // built yet is not found and is skipped.
            binding.shopList.findViewWithTag<YLShopListCard?>(index)?.setFavorite(isFavorite)

            if (viewModel.currentIndex == index) {
                detailCard?.setFavorite(isFavorite)
            }
        }
    }

    /**
     * In DetailOnly mode the single detail becomes the whole list and the only pin; otherwise it
     * refreshes the card only if it belongs to the selected shop.
     */
    fun setDetailData(detailData: YLShopDetailData) {
        if (mapTransitionType == YLShopFragment.MapTransitionType.DetailOnly) {
            // 表示更新
            val data = listOf(detailData)
            viewModel.cells.value = data
            viewModel.emptyMessageVisibility.value = View.GONE
            // マップにマーカー設定
            googleMap?.let { googleMap ->
                googleMap.clear()
                // The pin gets position 0, matching the one-item list set above.
                updateMarker(googleMap, detailData, true, 0)

                detailData.latLng?.let {
                    moveCamera(googleMap, it, viewModel.zoomLevel, animated = false)
                }
            }
            // 詳細カード更新
            detailCard?.setData(detailData, true)
        } else if (viewModel.currentCell?.id == detailData.id) {
            detailCard?.setData(detailData, true)
        }
    }

    var adapter: MyAdapter? = null
        private set

    /**
     * Turns the view model's list into card pages, and passes card taps and favorite clicks back
     * to the fragment's callback.
     */
    class MyAdapter(
        val fragment: YLShopMapFragment,
        val callback: CallBack?
    ) : PagerAdapter(), YLShopListCard.CallBack {

        var listItems: List<YLShopDetailData> = emptyList()

        override fun getCount(): Int {
            return listItems.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return (view == obj)
        }

        /**
         * Every page is dropped and rebuilt on a data change, so new listItems always show.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val entry = listItems[position]
            val card = YLShopListCard(container.context)

            card.init(fragment, entry, this)
            // The position tag lets setFavorite find the card.
            card.tag = position

            container.addView(card)

            return card
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as RelativeLayout)
        }

        override fun onCardClick() {
            callback?.onCardTap()
        }

        override fun favoriteClick(
            favoriteId: String,
            isFavorite: Boolean,
            category: String?,
            label: String?
        ) {
            callback?.favoriteClick(favoriteId, isFavorite, category, label)
        }
    }

    override fun favoriteClick(
        favoriteId: String,
        isFavorite: Boolean,
        category: String?,
        label: String?,
    ) {
        (parentFragment as? YLShopFragment)?.setFavorite(
            favoriteId,
            isFavorite,
            category,
            label
        )
    }

    /**
     * False when there is no sheet behavior yet.
     */
    fun isBehaviorCollapsed(): Boolean = behavior?.state == BottomSheetBehavior.STATE_COLLAPSED

    /**
     * Defaults to false when the parent is not a YLShopFragment.
     */
    fun isEdgeToEdge(): Boolean = (parentFragment as? YLShopFragment)?.isEdgeToEdge() ?: false

    /**
     * Animates the card list in or out over 100 ms; hiding ends by collapsing the sheet, showing
     * ends by moving the camera to the current shop.
     */
    fun animateShopList(visible: Boolean) {
        // Showing runs the ratio from 1 to 0 and hiding from 0 to 1.
        val startRatio = if (visible) 1f else 0f
        val endRatio = if (visible) 0f else 1f
        val target = binding.shopList
        val originalHeight = target.height
        val valueAnimator = ValueAnimator.ofFloat(startRatio, endRatio)
        valueAnimator.setDuration(100)
        valueAnimator.addUpdateListener(
            MapSheetAnimationListener(
                target,
                originalHeight,
                this
            )
        )
        // Visibility is turned on before a show starts and turned off only after a hide ends.
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                if (visible) {
                    viewModel.setShopListVisibility(true)
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (visible) {
                    moveCameraToCurrent()
                } else {
                    behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    viewModel.setShopListVisibility(false)
                }
            }
        })
        valueAnimator.start()
    }

    /**
     * Redraws every pin, focused for the matching id, and optionally moves the camera; does
     * nothing before the map is ready.
     */
    fun selectCellById(id: String, isCameraMove: Boolean) {
        val googleMap = googleMap ?: return
        viewModel.cells.value?.forEachIndexed { index, cell ->
            val latLng = cell.latLng ?: return@forEachIndexed
            if (cell.id == id) {
                updateMarker(googleMap, cell, true, index)
                if (isCameraMove) {
                    val initialBounds = viewModel.initialBounds
                    // 初期表示範囲が無い or ２個目以上の場合
                    if (initialBounds == null || viewModel.currentIndex != 0) {
                        moveCamera(googleMap, latLng, viewModel.zoomLevel, animated = false)
                    } else {
                        val padding = resources.getDimensionPixelSize(R.dimen.shop_map_shop_list_default_padding)
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(initialBounds, padding))
                        // 初期表示範囲を使う場合のみズーム最小値判定
                        val zoom = googleMap.cameraPosition.zoom
                        // Example: if fitting the bounds leaves zoom 10 and the default is 14, the
                        // camera re-centers on the shop at 14.
                        if (zoom < viewModel.defaultZoomLevel) {
                            moveCamera(googleMap, latLng, viewModel.defaultZoomLevel, animated = false)
                        }
                    }
                }
            } else {
                updateMarker(googleMap, cell, false, index)
            }
        }
    }

    /**
     * Always swaps the old marker for a new one, because the icon and z-index depend on focus;
     * without a position the old marker stays.
     */
    private fun updateMarker(
        googleMap: GoogleMap,
        viewData: YLShopDetailData,
        isFocus: Boolean,
        position: Int
    ) {
        val latlng = viewData.latLng ?: return
        val bitmapRes =
            if (isFocus) R.drawable.ico_map_pin_select else R.drawable.ico_map_pin
        val options = MarkerOptions()
            .icon(BitmapDescriptorFactory.fromResource(bitmapRes))
            .position(latlng)
            .zIndex(if (isFocus) 1.0f else 0f)
        viewData.marker?.remove()
        viewData.marker = googleMap.addMarker(options)
        // The position tag is what onMarkerClick reads back as the page index.
        viewData.marker?.tag = position
    }

    /**
     * Side padding scales with the ratio. Example: a default padding of 48 and ratio 0.5 give 24
     * on each side; ratio 0 removes it.
     */
    private fun applyDetailPadding(ratio: Float) {
        val defaultPadding = listDefaultPadding
        val paddingRatio = (defaultPadding * ratio).toInt()
        binding.detailCard.setPadding(
            paddingRatio,
            binding.detailCard.paddingTop,
            paddingRatio,
            binding.detailCard.paddingBottom
        )
        detailCard?.changePaddingRatio(ratio)
    }

    /**
     * Collapsed layout: bottom map padding equals the peek height and the nav bar ratio is 0, so
     * edge-to-edge leaves only the status bar padded on top.
     */
    private fun resetDetailLayout() {
        mapPadding = collapsedHeight
        googleMap?.setPadding(0, mapTopPadding, 0, mapPadding)
        applyDetailPadding(0.0f)
        changeVisibilityNavigationBarToRatio(0.0f)
        // Edge-to-edge forces the light status bar style while collapsed.
        if (isEdgeToEdge()) {
            requireActivity().window.setStatusBarStyle(StatusBarStyleType.LIGHT)
        }
        detailCard?.changeMarginRatio(0f, isEdgeToEdge())
        detailCard?.changeInfoContentAlphaRatio(0.0f)
    }

    /**
     * Milliseconds for animated camera moves.
     */
    private val cameraAnimationDuration = 200

    /**
     * Centers on the marker when one is given, else on latlng; tilt is 0, the current bearing is
     * kept, and zoom defaults to the current zoom.
     */
    private fun moveCamera(
        googleMap: GoogleMap,
        latlng: LatLng,
        zoom: Float = googleMap.cameraPosition.zoom,
        marker: Marker? = null,
        animated: Boolean = true
    ) {
        // While the user drags the map, program camera moves are all dropped.
        if (cameraMoving) {
            return
        }

        val pos = marker?.position ?: LatLng(latlng.latitude, latlng.longitude)
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition(pos, zoom, 0.0f, googleMap.cameraPosition.bearing)
        )
        if (animated) {
            googleMap.animateCamera(cameraUpdate, cameraAnimationDuration, null)
        } else {
            googleMap.moveCamera(cameraUpdate)
        }
    }

    /**
     * Links the pager adapter's card events to the fragment.
     */
    interface CallBack {
        fun onCardTap()

        fun favoriteClick(
            favoriteId: String,
            isFavorite: Boolean,
            category: String?,
            label: String?
        )
    }

    companion object
}
