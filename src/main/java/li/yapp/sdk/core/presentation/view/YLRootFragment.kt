/*
 * Routes a tab's link to a screen and hosts it. On the first view creation it picks a link from
 * the arguments, asks YLRouter for the screen class and extra arguments, and commits the screen.
 * onContentFragmentChanged copies a screen's bar customization into two state flows that this
 * fragment exposes as its own, and popFirstBackStack walks nested containers before this one.
 */
package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.util.YLNavigationBar
import li.yapp.sdk.core.presentation.view.interfaces.ActionBarCustomize
import li.yapp.sdk.core.presentation.view.interfaces.FragmentContainerFragment
import li.yapp.sdk.core.presentation.view.interfaces.observeActionBarCustomize
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLLink

/**
 * The container of a tab: it shows the screen the router picks for the tab's link in its
 * content_fragment container and keeps the back stack of the screens opened inside the tab.
 * Its arguments hold the tab's entry as JSON under "entry"; all of them are passed on to the
 * routed screen.
 */
class YLRootFragment : YLFragment(), FragmentContainerFragment, ActionBarCustomize {

    /**
     * Decides what happens to a link opened from inside this tab; returning true means the listener
     * handled it.
     */
    interface OnRedirectListener {
        fun onRedirect(link: YLLink): Boolean
    }

    var redirectListener: OnRedirectListener? = null
        private set

    fun setOnRedirectListener(listener: OnRedirectListener?) {
        redirectListener = listener
    }

    /**
     * Whether the content screen lets a surrounding scroll menu page by swiping.
     */
    val _swipeEnabled = MutableSharedFlow<Boolean>(replay = 1)

    @JvmField
    var scrollMenuCustomizeJob: Job? = null

    /**
     * Observes the current content screen; it is replaced on every onContentFragmentChanged, so
     * only the latest screen writes the bar state.
     */
    private var actionBarCustomizeJob: Job? = null

    /**
     * Starts at the default bar, so collectors get a value before any screen is observed; as a
     * StateFlow it skips a creator equal to the current one.
     */
    private val actionBarCreator = MutableStateFlow(ActionBarCustomize.defaultActionBarCreator)

    private val actionBarOverlap = MutableStateFlow(false)

    override val customActionBarCreator: Flow<(ViewGroup, List<YLNavigationBar.NavigationBarButtonData>) -> View>
        get() = actionBarCreator

    override val needsActionBarOverlap: Flow<Boolean>
        get() = actionBarOverlap

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here, before onViewCreated adds the first screen, so that screen's attach is
        // seen too.
        childFragmentManager.addFragmentOnAttachListener(RootFragmentAttachListener(this))
        childFragmentManager.addOnBackStackChangedListener(RootBackStackListener(this))
        // A screen's request to reload what is shown (the stamp card's, once its prize page has
        // closed) reloads this tab's screen while the tab is shown.
        lifecycleScope.launch {
            EventSingleton.reloadFragment.events.collect {
                // Events arriving while paused or hidden are dropped, not queued, and only a
                // YLBaseFragment screen can reload.
                if (isResumed && !isHidden) (childFragmentManager.findFragmentById(R.id.content_fragment) as? YLBaseFragment)?.reloadData()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_root, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a recreation the fragment manager restores the content screen itself.
        if (childFragmentManager.findFragmentById(R.id.content_fragment) == null) {
            showRoutedScreen()
        }
    }

    private fun showRoutedScreen() {
        // Missing arguments act as an empty bundle, so every lookup below comes up empty and
        // nothing is shown.
        val args = arguments ?: Bundle()
        val entry = args.getString(ARGUMENT_ENTRY)?.let { YLGsonUtil.gson().fromJson(it, YLEntry::class.java) }
        // Link order: a JSON link, else the entry's first link, else a bare address under
        // LINK_HREF; with none of these the method returns and the container stays empty. An entry
        // with two links and no link key routes to its first link.
        val link = args.getString(ARGUMENT_LINK)?.let { YLGsonUtil.gson().fromJson(it, YLLink::class.java) }
            ?: entry?.link?.firstOrNull()
            ?: args.getString(ARGUMENT_LINK_HREF)?.let { YLLink(href = it) }
            ?: return
        val route = YLRouter.getFragmentClassWithArgument(requireContext(), link.href) ?: return
        val fragmentClass = route.first ?: return
        // Created through the child manager's fragment factory, so with the default factory the
        // class needs a public no-argument constructor.
        val fragment = childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, fragmentClass.name)
        // The screen gets a copy of all these arguments plus the router's, which win on equal
        // keys. The link is added as JSON only when no link key exists yet.
        fragment.arguments = Bundle(args).apply {
            route.second?.let { putAll(it) }
            if (!containsKey(ARGUMENT_LINK)) putString(ARGUMENT_LINK, YLGsonUtil.gson().toJson(link))
        }
        (fragment as? YLFragment)?.navigationTitle = navigationTitle
        childFragmentManager.commit {
            setReorderingAllowed(true)
            // There is no addToBackStack, so the first screen is the stack's floor and
            // popFirstBackStack never pops past it.
            replace(R.id.content_fragment, fragment)
        }
    }

    /**
     * Follows the screen now shown in the content container: its navigation bar customization
     * becomes this tab's.
     */
    fun onContentFragmentChanged(fragment: Fragment) {
        actionBarCustomizeJob?.cancel()
        // The job runs in the screen's own lifecycleScope, so it also ends when that screen is
        // destroyed.
        actionBarCustomizeJob = fragment.observeActionBarCustomize(
            { actionBarCreator.value = it },
            { actionBarOverlap.value = it },
        )
    }

    /**
     * Goes back inside the tab: first inside the content screen when it is a container itself,
     * then through the screens opened in this tab.
     */
    override fun popFirstBackStack(): Boolean {
        // A fragment that is not added has no usable child manager; returning false leaves the
        // back press to the caller.
        if (!isAdded) return false
        val content = childFragmentManager.findFragmentById(R.id.content_fragment)
        // A nested container pops its own stack first; only when it has nothing left does this tab
        // pop.
        if (content is FragmentContainerFragment && content.popFirstBackStack()) return true
        if (childFragmentManager.backStackEntryCount > 0) {
            // popBackStack is asynchronous, so true is returned before the pop has run.
            childFragmentManager.popBackStack()
            return true
        }
        return false
    }

    /**
     * Switches the main activity to the tab at [index] (a tab button inside a screen).
     */
    fun selectTab(index: Int, force: Boolean) {
        (activity as? YLMainActivity)?.tabBar?.selectTab(index, force)
    }

    companion object {
        /**
         * YLFragmentBaseBottomSheetDialog writes the entry key as a literal, so both must keep the
         * same text.
         */
        private const val ARGUMENT_ENTRY = "entry"
        private const val ARGUMENT_LINK = "link"

        /** The address alone, as the catalog opens a product's detail. */
        private const val ARGUMENT_LINK_HREF = "LINK_HREF"
    }
}
