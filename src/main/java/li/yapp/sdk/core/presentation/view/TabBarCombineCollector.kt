/*
 * Redraws the tab bar from the latest tab bar items paired with the latest design settings.
 */
package li.yapp.sdk.core.presentation.view

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

internal class TabBarCombineCollector(
    private val activity: YLMainActivity
) {
    suspend operator fun invoke() {
        val tabBarItemsFlow = activity.viewModel.tabBarItems
        val designSettingsFlow = activity.viewModel.applicationDesignSettings

        // combine waits until both flows have emitted once, then draws again whenever either one
        // changes. For example, a new item list is redrawn with the last settings. collect() only
        // drives the combined flow.
        combine(tabBarItemsFlow, designSettingsFlow) { items, designSettings ->
            TabBarDrawer(activity).draw(items, designSettings)
        }.collect()
    }
}
