/*
 * Shows a horizontally paged menu: a ViewPager2 of page fragments, plus a Compose menu bar that is
 * put into the main activity's navigation bar container. Menu data comes from the view model's
 * uiState. One collector sets up the pager adapter once for each distinct data value and keeps the
 * pager position in step with the selected index. Swipes go back to the view model through
 * onPageChangeCallback, and selectedItemIndex decides which page's action bar and swipe settings
 * are observed and which screen is tracked. Pager fragment state is saved when the view is
 * destroyed and restored only if the reloaded data has the same hash.
 */
package li.yapp.sdk.features.scrollmenu.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.extension.closeSoftwareKeyboard
import li.yapp.sdk.core.presentation.util.YLNavigationBar
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.core.presentation.view.interfaces.ActionBarCustomize
import li.yapp.sdk.core.presentation.view.interfaces.FragmentContainerFragment
import li.yapp.sdk.core.presentation.view.interfaces.observeActionBarCustomize
import li.yapp.sdk.core.util.YLNetworkUtil
import li.yapp.sdk.databinding.FragmentScrollmenuBinding
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData
import li.yapp.sdk.features.scrollmenu.presentation.view.composable.ScrollMenuBar
import li.yapp.sdk.features.scrollmenu.presentation.view.interfaces.ScrollMenuCustomize
import li.yapp.sdk.features.scrollmenu.presentation.view.interfaces.observeScrollMenuCustomize
import li.yapp.sdk.features.scrollmenu.presentation.viewmodel.ScrollMenuFragmentViewModel
import li.yapp.sdk.model.YLRouteitem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import java.security.InvalidParameterException

/**
 * Implements FragmentContainerFragment so back presses can reach the selected page, and
 * ActionBarCustomize by passing on the current page's action bar settings.
 */
@AndroidEntryPoint
class YLScrollMenuFragment: Hilt_YLScrollMenuFragment(), FragmentContainerFragment,
    ActionBarCustomize {

    companion object {
        /**
         * Key set to true in each page fragment's arguments by createFragment.
         */
        const val BUNDLE_IS_IN_SCROLL_MENU = "BUNDLE_IS_IN_SCROLL_MENU"
        private val TAG = YLScrollMenuFragment::class.java.simpleName

        /**
         * Walks up the parentFragment chain and returns the first YLScrollMenuFragment, or null
         * once the chain runs out; the fragment passed in is checked first.
         */
        @JvmStatic
        fun getParentScrollMenuFragment(fragment: Fragment?): YLScrollMenuFragment? {
            return when (fragment) {
                is YLScrollMenuFragment -> fragment
                null -> null
                else -> getParentScrollMenuFragment(fragment.parentFragment)
            }
        }
    }

    val viewModel by viewModels<ScrollMenuFragmentViewModel>()

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentScrollmenuBinding? = null
    /**
     * Created in onViewCreated, then attached to the activity's container in onStart and detached
     * in onStop.
     */
    private var navigationBarComposeView: ComposeView? = null
    /**
     * Kept on the fragment, not the view, so it outlives a view rebuild; it is written in
     * onDestroyView, used once by setupData, and dropped in onDestroy.
     */
    private var savedAdapterState: Bundle? = null
    /**
     * Hash of the data the saved state belongs to; the state is restored only when the new data
     * hashes to the same value.
     */
    private var savedDataHash: Int? = null

    /**
     * Mirrors the observed page's value and starts false until a page supplies one.
     */
    private val needsActionBarOverlapFlow = MutableStateFlow(false)
    override val needsActionBarOverlap: Flow<Boolean> get() = needsActionBarOverlapFlow
    /**
     * Holds the default creator until the observed page emits its own.
     */
    private val actionBarCreatorFlow = MutableStateFlow(ActionBarCustomize.defaultActionBarCreator)
    override val customActionBarCreator: Flow<(ViewGroup, List<YLNavigationBar.NavigationBarButtonData>) -> View>
        get() = actionBarCreatorFlow

    /**
     * Cancelled before each new observation so only one page drives the action bar at a time.
     */
    private var actionBarCustomizeJob: Job? = null

    private var scrollMenuCustomizeJob: Job? = null

    /**
     * Set by the current page through ScrollMenuCustomize; a page that does not implement it
     * resets this to true.
     */
    private var isPagerSwipeAllowed = true

    /**
     * Swiping is enabled only when both the view model setting and the current page allow it; this
     * does nothing while there is no view.
     */
    private fun updateUserInputEnabled() {
        binding?.pager?.isUserInputEnabled = viewModel.settingSwipeEnabled && isPagerSwipeAllowed
    }

    // FragmentStateAdapter tags its page fragments as "f" + item id.
    private fun getPageFragment(index: Int): Fragment? =
        childFragmentManager.findFragmentByTag("f$index")

    /**
     * With a null fragment the job becomes null and both flows keep their last values.
     */
    private fun observeFragmentActionBarCustomize(fragment: Fragment?) {
        actionBarCustomizeJob?.cancel()
        actionBarCustomizeJob = fragment?.observeActionBarCustomize(
            { actionBarCreatorFlow.value = it },
            { needsActionBarOverlapFlow.value = it },
        )
    }

    private fun observeFragmentScrollMenuCustomize(fragment: Fragment?) {
        scrollMenuCustomizeJob?.cancel()
        if (fragment is ScrollMenuCustomize) {
            scrollMenuCustomizeJob = fragment.observeScrollMenuCustomize { isSwipeAllowed ->
                isPagerSwipeAllowed = isSwipeAllowed
                updateUserInputEnabled()
            }
        } else {
            isPagerSwipeAllowed = true
            updateUserInputEnabled()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScrollmenuBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * The fragment itself is going away, so a snapshot kept for a view rebuild is no longer
     * needed.
     */
    override fun onDestroy() {
        super.onDestroy()
        savedAdapterState = null
        savedDataHash = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Saved before the binding is cleared, because the adapter is reached only through the
        // pager.
        savedAdapterState = (binding?.pager?.adapter as? ScrollMenuPagerAdapter)?.saveState() as Bundle?
        savedDataHash = viewModel.loadedData?.hashCode()
        navigationBarComposeView = null
        binding = null
    }

    override fun onStart() {
        super.onStart()
        (activity as? YLMainActivity)?.apply {
            navigationBarContentContainer?.addView(navigationBarComposeView)
        }
    }

    override fun onStop() {
        super.onStop()
        (activity as? YLMainActivity)?.apply {
            navigationBarContentContainer?.removeView(navigationBarComposeView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding ?: throw IllegalStateException()

        // Kept hidden until setupData has an adapter to show.
        binding.pager.isVisible = false
        // Turns off ViewPager2's own state saving; page state is kept by hand through
        // savedAdapterState instead.
        binding.pager.isSaveEnabled = false

        navigationBarComposeView = ComposeView(requireContext()).apply {
            var lastComposedData: ScrollMenuData? = null
            setContent {
                val uiState by viewModel.uiState.collectAsState()
                // Only the Loaded state draws the bar, so it stays empty while loading or after an
                // error.
                when (val uiState = uiState) {
                    is ScrollMenuFragmentViewModel.UiState.Loaded -> {
                        val shouldAnimate = (uiState.data != lastComposedData).also {
                            if (it) lastComposedData = uiState.data
                        }

                        ScrollMenuBar(
                            // The bar's own height: its items only set a minimum and fill the rest.
                            modifier = Modifier.height(uiState.data.settings.menu.height),
                            items = uiState.data.items,
                            settings = uiState.data.settings,
                            loop = uiState.data.settings.enableLoop,
                            selectedIndex = uiState.selectedIndex,
                            onSelectItem = { ScrollMenuTabSelectedHandler(this@YLScrollMenuFragment).invoke(it) },
                        )
                    }

                    else -> { /* On Loading and Error */
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Declared outside repeatOnLifecycle, so a stop and restart that replays the same data
            // does not run setupData again.
            var lastCollectedData: ScrollMenuData? = null
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { uiState ->
                        when (uiState) {
                            is ScrollMenuFragmentViewModel.UiState.Initial,
                            is ScrollMenuFragmentViewModel.UiState.Loading,
                                -> Unit

                            is ScrollMenuFragmentViewModel.UiState.Loaded -> {
                                // Unregistered while the pager is changed in code, so adapter
                                // swaps and setCurrentItem are not reported back to
                                // viewModel.onPagerSelected; registered again below, which also
                                // keeps it from being registered twice.
                                binding.pager.unregisterOnPageChangeCallback(onPageChangeCallback)
                                val isInitialSetup = uiState.data != lastCollectedData
                                if (isInitialSetup) {
                                    // Without a context the pager counts as offline.
                                    val isOnline = context?.let { YLNetworkUtil.isOnline(it) } ?: false
                                    setupData(uiState.data, isOnline)
                                    lastCollectedData = uiState.data
                                }

                                if (binding.pager.currentItem != uiState.selectedIndex) {
                                    // On fresh data the pager jumps straight to the index; later
                                    // index changes scroll smoothly.
                                    binding.pager.setCurrentItem(uiState.selectedIndex, isInitialSetup.not())
                                }
                                binding.pager.registerOnPageChangeCallback(onPageChangeCallback)
                            }

                            is ScrollMenuFragmentViewModel.UiState.Error -> {
                                showReloadDataErrorSnackbar()
                            }
                        }
                    }
                }
                launch {
                    viewModel.selectedItemIndex.filterNotNull().collect { index ->
                        view.doOnPreDraw {
                            val pageFragment = getPageFragment(index)
                            observeFragmentActionBarCustomize(pageFragment)
                            observeFragmentScrollMenuCustomize(pageFragment)
                        }
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Screen tracking is collected only while resumed and stops when the fragment is
            // paused.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    viewModel.selectedItemIndex.filterNotNull().collect {
                        sendScreenTrackingForScrollMenu(it)
                    }
                }
            }
        }

        // Called after the collectors are launched; results arrive through uiState.
        reloadData()
    }

    /**
     * Maps the selected index to an item id with a modulo. For example, with 5 items, index 12
     * looks up tag f2. Returns true only if the page handled the pop itself or had child back
     * stack entries to pop; with no items or no Loaded state it returns false.
     */
    override fun popFirstBackStack(): Boolean {
        val selectedItemFragment =
            (viewModel.uiState.value as? ScrollMenuFragmentViewModel.UiState.Loaded)?.let {
                it.data.items.size.takeIf { size -> size > 0 }?.let { size ->
                    childFragmentManager.findFragmentByTag("f${it.selectedIndex % size}")
                }
            }
        if (selectedItemFragment is FragmentContainerFragment) {
            if (selectedItemFragment.popFirstBackStack()) return true

            val selectedChildFragmentManager =
                selectedItemFragment.childFragmentManager
            if (selectedChildFragmentManager.backStackEntryCount > 0) {
                selectedChildFragmentManager.popBackStack()
                return true
            }
        }
        return false
    }

    private inner class ScrollMenuPagerAdapter(val scrollMenuData: ScrollMenuData) :
        FragmentStateAdapter(this@YLScrollMenuFragment) {
        /**
         * Each menu item becomes a route item that opens a YLRootFragment with the item's entry.
         */
        val routeItems = scrollMenuData.items.map {
            YLRouteitem().apply {
                this.title = it.title
                this.iconUrl = BaseApplication.getIconPath(it.iconPath)
                this.icon = 0
                this.clss = YLRootFragment::class.java
                this.entry = it.entry
            }
        }

        override fun getItemCount(): Int {
            // In loop mode the pager has Int.MAX_VALUE positions, so it can be scrolled in either
            // direction.
            return if (scrollMenuData.settings.enableLoop) Int.MAX_VALUE else scrollMenuData.items.size
        }

        /**
         * Positions that share a remainder share one id, and so one fragment key and tag. For
         * example, with 4 items, position 9 gets id 1.
         */
        override fun getItemId(position: Int): Long =
            (position % routeItems.size).toLong()

        /**
         * Only ids from 0 up to the item count are reported as present.
         */
        override fun containsItem(itemId: Long): Boolean =
            itemId < routeItems.size

        override fun createFragment(position: Int): Fragment {
            // Copies this fragment's arguments and adds the in-scroll-menu flag; if there are no
            // arguments, the page gets an empty bundle without the flag.
            val argument = arguments?.clone()
                ?.let { it as? Bundle }
                ?.apply { putBoolean(BUNDLE_IS_IN_SCROLL_MENU, true) } ?: bundleOf()
            val realPosition = position % routeItems.size
            // Throws InvalidParameterException when the route item cannot build a fragment.
            return routeItems[realPosition].getFragment(argument) ?: throw InvalidParameterException()
        }
    }

    /**
     * Starts a load from tabbarLink's href; the result comes back through uiState.
     */
    override fun reloadData() {

        viewModel.reloadData(
            url = tabbarLink.href,
        )
    }

    /** Sets up viewPager2 with the loaded data.
     * */
    private fun setupData(data: ScrollMenuData, isOnline: Boolean) {
        binding?.apply {
            // With no items, no adapter is set and the pager is cleared.
            if (data.items.isEmpty()) {
                pager.removeAllViews()
                root.removeView(navigationBarComposeView)
            } else {
                // Applies the current swipe state before the new adapter is attached.
                updateUserInputEnabled()
                pager.adapter = ScrollMenuPagerAdapter(data).also { adapter ->
                    // 컨텐츠 내용이 바뀌지 않았을 경우 현재 페이저 내부 프래그먼트 스냅샷을 복원한다.
                    if (savedAdapterState != null && savedDataHash == data.hashCode()) {
                        adapter.restoreState(requireNotNull(savedAdapterState))
                        // Cleared after use so a snapshot is restored at most once.
                        savedAdapterState = null
                        savedDataHash = null
                    }
                }
                pager.isVisible = true

                // The warning is shown only after the pager is visible.
                if (!isOnline) {
                    showNetworkWarningSnackbar(SnackbarWarningTarget.PARENT_FRAGMENT)
                }
            }
        }
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            // Closes the soft keyboard on every scroll state change, including the start of a
            // drag.
            activity?.closeSoftwareKeyboard()
        }

        override fun onPageSelected(position: Int) {
            // Passes the raw pager position, which in loop mode can exceed the item count.
            viewModel.onPagerSelected(position)
        }
    }

    //scrollmenu 의 트래킹 처리를 하려면 탭의 정보를 알아야한다.
    private fun sendScreenTrackingForScrollMenu(position: Int) {
        activity?.let {
            viewModel.loadedData?.let { loadedData ->
                val loadedItem = loadedData.items.getOrNull(position) ?: return@let
                AnalyticsManager.sendScreenTrackingForScrollMenu(
                    activity = it,
                    parentAnalyticsUI = loadedData.title,
                    parentAnalyticsUIUid = loadedData.id,
                    analyticsUI = loadedItem.title,
                    analyticsUiUid = loadedItem.id
                )
            }
        }
    }
}
