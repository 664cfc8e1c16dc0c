/*
 * Turns a scroll menu layout JSON into a ScrollMenuData entity. It first collects menu settings
 * from the feed's category entries, keyed by the text that follows a 13-character scheme fragment
 * prefix. It then maps each feed entry to an item whose colours are read from that entry's own
 * category. Finally, it builds menu and indicator settings from the collected keys, using defaults
 * when a key is absent. The Context is used only for colour lookup.
 */
package li.yapp.sdk.features.scrollmenu.data.api.mapper

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import li.yapp.sdk.core.util.YLStringUtil
import li.yapp.sdk.features.scrollmenu.data.api.YLScrollMenuJSON
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData
import li.yapp.sdk.model.gson.YLContent

internal class ScrollMenuDataMapper(
    private val context: Context,
) {
    /**
     * A null or empty value gives Color.TRANSPARENT. Any other string goes to Color.parseColor,
     * which throws IllegalArgumentException if it cannot parse the string.
     */
    private fun YLScrollMenuJSON.Entry.getAppearanceColor(appearance: String): Int {
        val colorString = category.getCategoryAppearance(context, appearance)
        return if (colorString.isNullOrEmpty()) {
            Color.TRANSPARENT
        } else {
            Color.parseColor(colorString)
        }
    }

    fun mapToEntity(json: YLScrollMenuJSON): ScrollMenuData {
        // Settings keyed by the part of the scheme fragment after its prefix
        val cssEntities = HashMap<String, String>()
        // Both prefixes write into the same map, so when a key appears more than once, the later
        // category's term wins.
        json.feed.category.forEach {
            val uri = Uri.parse(it.scheme)
            uri.fragment?.let { fragment ->
                when {
                    // Both prefixes are 13 characters long, so, for example, the fragment
                    // "!/scrollmenu?height" with term "48" stores height → "48".
                    fragment.startsWith("!/appearance?") -> {
                        val value = fragment.substring(13, fragment.length)
                        cssEntities[value] = it.term
                    }

                    fragment.startsWith("!/scrollmenu?") -> {
                        val value = fragment.substring(13, fragment.length)
                        cssEntities[value] = it.term
                    }
                }
            }
        }

        val feed = json.feed
        // One item per entry, in feed order. When content is missing, the source becomes an empty
        // string and the filter defaults to COLOR.
        val items = feed.entry.map { entry ->
            val colors = ScrollMenuData.Item.Colors(
                ScrollMenuData.Item.Colors.TabColors(
                    entry.getAppearanceColor("title-color"),
                    entry.getAppearanceColor("image-color"),
                    entry.getAppearanceColor("background-color"),
                ),
                ScrollMenuData.Item.Colors.TabColors(
                    entry.getAppearanceColor("selected-title-color"),
                    entry.getAppearanceColor("selected-image-color"),
                    entry.getAppearanceColor("selected-background-color"),
                ),
                entry.getAppearanceColor("highlight-color"),
            )
            // The raw entry is kept with the item alongside the derived fields.
            ScrollMenuData.Item(
                entry.id,
                entry.title,
                entry.content?.src.orEmpty(),
                entry.content?.filterType ?: YLContent.Filter.COLOR,
                colors,
                entry
            )
        }
        // Height, text size and radius use toInt, so a non-integer value throws, while an absent
        // key gives 0. A missing or unknown font weight falls back to REGULAR. The indicator is
        // Front only when style is "0". Swipe and loop stay enabled unless their key is present
        // with a value other than "1", so "0" disables them.
        val settings = ScrollMenuData.Settings(
            ScrollMenuData.Settings.MenuSettings(
                height = (cssEntities["height"]?.toInt() ?: 0).dp,
                padding = YLStringUtil.cssPositionToAndroidPosition(cssEntities["padding"]).run {
                    // Rect takes left, top, right, bottom. Any index missing from the converted
                    // list becomes 0, so a short or empty list still yields a Rect.
                    Rect(
                        this.getOrElse(0) { 0 },
                        this.getOrElse(1) { 0 },
                        this.getOrElse(2) { 0 },
                        this.getOrElse(3) { 0 }
                    )
                },
                textSize = (cssEntities["text-font-size"]?.toInt()
                    ?: 0).sp,
                textStyle = when (cssEntities["text-font-weight"]) {
                    "regular" -> ScrollMenuData.Settings.MenuSettings.TextStyle.REGULAR
                    "bold" -> ScrollMenuData.Settings.MenuSettings.TextStyle.BOLD
                    else -> ScrollMenuData.Settings.MenuSettings.TextStyle.REGULAR
                }
            ),
            indicator = ScrollMenuData.Settings.IndicatorSetting(
                radius = (cssEntities["radius"]?.toInt() ?: 0).dp,
                margin = YLStringUtil.cssPositionToAndroidPosition(cssEntities["margin"]).run {
                    // Margin uses the same index-to-side mapping and zero defaults as padding.
                    Rect(
                        this.getOrElse(0) { 0 },
                        this.getOrElse(1) { 0 },
                        this.getOrElse(2) { 0 },
                        this.getOrElse(3) { 0 }
                    )
                },
                position = when (cssEntities["style"]) {
                    "0" -> ScrollMenuData.Settings.IndicatorSetting.Position.Front
                    else -> ScrollMenuData.Settings.IndicatorSetting.Position.Back
                }
            ),
            enableSwipe = (cssEntities["swipeable"] ?: "1") == "1",
            enableLoop = (cssEntities["loopable"] ?: "1") == "1",
        )
        // The id and title come straight from the feed.
        return ScrollMenuData(
            id = feed.id,
            title = feed.title,
            items = items,
            settings = settings
        )
    }
}
