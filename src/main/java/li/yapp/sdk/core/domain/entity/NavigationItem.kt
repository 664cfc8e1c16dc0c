/*
 * Holds one navigation target as built from the tab bar data: its kind, label, icon path, tint
 * filter and the entry to open. The icon path stays private and is read through iconUrl; title and
 * icon may both be null.
 */
package li.yapp.sdk.core.domain.entity

import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

/**
 * One item of the app's navigation (a tab, a "More" menu row or the navigation bar's button), built
 * from a tab bar entry: its title, its icon address, how the icon is tinted and the entry it opens.
 */
data class NavigationItem(
    val type: Type,
    val title: String?,
    private val imagePath: String?,
    val filterType: YLContent.Filter,
    val entry: YLTabbarJSON.Entry,
) {
    val iconUrl: String?
        get() = imagePath

    enum class Type {
        /**
         * Opens its entry.
         */
        Normal,

        /**
         * Opens the "More" menu.
         */
        More,
    }
}
