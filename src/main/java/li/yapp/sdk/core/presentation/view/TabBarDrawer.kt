/*
 * Draws the activity's tab bar from navigation items and the tab bar part of the design settings.
 */
package li.yapp.sdk.core.presentation.view

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.entity.NavigationItem

internal class TabBarDrawer(
    private val activity: YLMainActivity
) {
    fun draw(items: List<NavigationItem>, designSettings: ApplicationDesignSettings) {
        // Does nothing when the activity has no tab bar.
        activity.tabBar?.draw(items, designSettings.tabBar)
    }
}
