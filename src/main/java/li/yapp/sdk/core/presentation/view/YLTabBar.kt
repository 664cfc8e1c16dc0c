/*
 * Builds the bottom tab bar from navigation items and swaps the content fragment when a tab is
 * chosen. draw copies the items into route items, turns them into blueprints for a Compose tab
 * bar, and selects the first tab when there is no content or the item list has changed. The
 * composable shares the currentTabIndex state with selectTab and reports taps to
 * TabBarSelectionHandler, which either opens the show-more screen or calls selectTab. draw must
 * fill routeItems before selectTab can find any tab; until then every index is out of range and
 * clears the selection.
 */
package li.yapp.sdk.core.presentation.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.core.presentation.view.composable.StateFullTabBar
import li.yapp.sdk.core.presentation.view.model.TabIconBluePrint
import li.yapp.sdk.core.presentation.view.model.TabItemBluePrint
import li.yapp.sdk.model.YLRouteitem

internal class YLTabBar(
    private val activity: FragmentActivity,
) {
    /**
     * Copy of the list last passed to draw. The route items are rebuilt only when a new list is
     * not element-wise equal to it.
     */
    private val navigationItems = ArrayList<NavigationItem>()
    /**
     * Kept in the same order as navigationItems, so a position here is both the tab tag and the
     * index passed to selectTab.
     */
    private val routeItems = ArrayList<YLRouteitem>()

    /**
     * -1 means no tab is selected. It is Compose state, so StateFullTabBar recomposes when
     * selectTab changes it.
     */
    private val currentTabIndex = mutableIntStateOf(-1)

    fun selectTab(index: Int, force: Boolean) {
        val tabs = this.routeItems
        // An index past the end, such as 3 with three tabs, clears the selection to -1 and leaves
        // the content fragment as it is.
        if (index >= tabs.size) {
            currentTabIndex.value = -1
            return
        }

        // Tapping the current tab again does nothing unless force is set. draw forces the call so
        // tab 0 is added again even when it is already current.
        if (!force && (index == currentTabIndex.value)) return

        currentTabIndex.value = index

        val tab = tabs[index]
        // If no YLFragment comes back, the method returns here, but the new index has already been
        // stored above.
        val fragment = tab.getFragment(Bundle()) as YLFragment? ?: return
        fragment.navigationTitle = tab.title

        val activity = this.activity
        val fragmentManager = activity.supportFragmentManager
        val currentFragment = fragmentManager.findFragmentById(R.id.content)
        // The shown fragment is removed and the whole back stack is popped, so the new tab starts
        // without the previous tab's history. commitAllowingStateLoss lets the change go through
        // even after the activity state has been saved.
        if (currentFragment != null) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.remove(currentFragment)
            transaction.setTransition(FragmentTransaction.TRANSIT_NONE)
            transaction.commitAllowingStateLoss()
        }
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.add(R.id.content, fragment, null)
        transaction.setTransition(FragmentTransaction.TRANSIT_NONE)
        transaction.commitAllowingStateLoss()
    }

    fun draw(navigationItems: List<NavigationItem>, designSetting: ApplicationDesignSettings.TabBar) {
        val view = activity.findViewById<View>(R.id.tabbar) as ComposeView

        val animationType = designSetting.animationType

        var shouldReInitialize = false
        // shouldReInitialize is true only when a non-empty earlier list is replaced. The first
        // draw leaves it false and relies on the check for a missing content fragment instead.
        if (this.navigationItems != navigationItems) {
            shouldReInitialize = this.navigationItems.isNotEmpty()
            this.navigationItems.clear()
            this.navigationItems.addAll(navigationItems)

            this.routeItems.clear()
            for (item in navigationItems) {
                val title = item.title.orEmpty()
                val iconUrl = item.iconUrl.orEmpty()
                val filterType = item.filterType
                val clazz = when(item.type) {
                    NavigationItem.Type.Normal -> YLRootFragment::class.java
                    NavigationItem.Type.More -> YLMoreFragment::class.java
                }
                val entry = item.entry

                val routeItem = YLRouteitem().apply {
                    this.title = title
                    this.iconUrl = iconUrl
                    this.icon = 0
                    this.filterType = filterType
                    this.clss = clazz
                    this.entry = entry
                }
                routeItems.add(routeItem)
            }
        }

        // Blueprints are rebuilt on every draw, even when the items are unchanged, so new colours
        // and text flags take effect on each call.
        val tabBarItems = routeItems.mapIndexed { index, routeitem ->
            TabItemBluePrint(
                tag = index,
                label = routeitem.title.orEmpty(),
                icon = TabIconBluePrint(index, routeitem.iconUrl.orEmpty(), routeitem.icon, routeitem.filterType),
                tintColor = Color(designSetting.selectedIconColor),
                iconTintColor = Color(designSetting.iconColor),
                textHidden = designSetting.textHidden,
                textBold = designSetting.textBold
            )
        }

        val hasMore = navigationItems.any { it.type == NavigationItem.Type.More }

        /**
         * Select the first tab when no content fragment exists
         * or when previously shown tab items have been replaced.
         */
        val fragmentManager = activity.supportFragmentManager
        // Runs queued transactions first, so findFragmentById sees fragments that earlier commits
        // added or removed.
        fragmentManager.executePendingTransactions()
        if (activity.supportFragmentManager.findFragmentById(R.id.content) == null || shouldReInitialize) selectTab(0, force = true)

        view.setContent {
            StateFullTabBar(
                tabs = tabBarItems,
                backgroundColor = Color(designSetting.backgroundColor),
                animationType = animationType,
                selectedIndex = currentTabIndex,
                onSelectTab = TabBarSelectionHandler(hasMore, this),
            )
        }
        (activity as? YLMainActivity)?.let {
            // With zero or one tab the bar is hidden. getTabBarHeight applies the same
            // more-than-one rule and reports 0 in that case.
            it.tabBarVisibility = if (routeItems.size > 1) View.VISIBLE else View.GONE
        }
    }

    fun getTabBarHeight() = if (routeItems.size > 1) activity.resources.getDimensionPixelSize(R.dimen.tabbar_height) else 0

    companion object {
        private class TabBarSelectionHandler(
            private val hasMore: Boolean,
            private val tabBar: YLTabBar,
        ) : (Int) -> Unit {
            override fun invoke(index: Int) {
                // Only the last index opens the more screen. For example, with five tabs and a
                // More item, tapping index 4 starts YLShowMoreActivity with the current material
                // filter name, and this handler leaves currentTabIndex unchanged. Any other index
                // goes through selectTab without force.
                if (hasMore && tabBar.routeItems.size == index + 1) {
                    val showMoreIntent = Intent(tabBar.activity, YLShowMoreActivity::class.java)
                    showMoreIntent.putExtra("materialFilterName", YLAppState.tabMaterialFilter.name)
                    tabBar.activity.startActivityForResult(showMoreIntent, YLMainActivity.RC_SHOWMORE)
                } else {
                    tabBar.selectTab(index, force = false)
                }
            }
        }
    }
}
