/*
 * Models a free-layout screen's answer and turns each cell's appearance categories into typed view
 * values. Gson fills the feed, device and analytics. A caller then asks an Entry for its
 * CategoryAppearance, which parse builds from nine appearance keys. The entry caches the result,
 * so later changes to its categories are not seen.
 */
package li.yapp.sdk.model.gson.fragmented

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLCategoryList
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * The answer of a free-layout ("Bio") screen: a feed of cells, the screen brightness to use and the
 * analytics of the screen. Each cell's look comes from its categories (see [Entry.getCategoryAppearance]).
 */
@Keep
class YLBioJSON {
    var feed: Feed = Feed()

    @Keep
    class Feed : YLFeed<Entry>() {
        // Null when the JSON has no device block.
        var device: Device? = null

        var analytics: YLAnalyticsEvent? = null
    }

    /**
     * brightness: 1 asks for the brightest screen while the page shows.
     */
    @Keep
    class Device {
        var brightness: Int = 0
    }

    /**
     * A subclass of its own, so the feed's entries parse with the cached appearance slot.
     */
    @Keep
    class Entry : YLEntry() {
        /**
         * The look read from the categories by the last [getCategoryAppearance]; null before. Not
         * part of the JSON.
         */
        @Transient
        var categoryAppearance: CategoryAppearance? = null
            private set

        /**
         * The cell's look, read from its categories once and kept.
         */
        fun getCategoryAppearance(context: Context): CategoryAppearance =
            categoryAppearance ?: CategoryAppearance.parse(context, category).also { categoryAppearance = it }
    }

    /**
     * A cell's look; null where the categories say nothing. Colours are "#rrggbb" or "#aarrggbb",
     * sizes in sp, styles "bold", "italic" or "bold-italic", alignments "left", "center" or
     * "right", under the appearance keys "background-color", "text-color", "text-font-size",
     * "text-font-style", "text-align" and the same with "detail-text" for the body text.
     */
    @Keep
    data class CategoryAppearance(
        val backgroundColor: Int?,
        val textColor: Int?,
        val textFontSize: Float?,
        val textFontStyle: Int?,
        val textGravity: Int?,
        val detailTextColor: Int?,
        val detailTextFontSize: Float?,
        val detailTextFontStyle: Int?,
        val detailTextGravity: Int?,
    ) {
        companion object {
            /**
             * Reads each key through the category list's appearance look-up, which adds the
             * "appearance?" prefix. A missing, unparsable or unknown value gives null for that
             * field instead of an exception.
             */
            fun parse(context: Context, categories: YLCategoryList): CategoryAppearance {
                fun value(key: String) = categories.getCategoryAppearance(context, key)
                // Sizes go through toFloatOrNull: "14" gives 14f, but "14sp" gives null.
                return CategoryAppearance(
                    backgroundColor = color(value("background-color")),
                    textColor = color(value("text-color")),
                    textFontSize = value("text-font-size")?.toFloatOrNull(),
                    textFontStyle = style(value("text-font-style")),
                    textGravity = gravity(value("text-align")),
                    detailTextColor = color(value("detail-text-color")),
                    detailTextFontSize = value("detail-text-font-size")?.toFloatOrNull(),
                    detailTextFontStyle = style(value("detail-text-font-style")),
                    detailTextGravity = gravity(value("detail-text-align")),
                )
            }

            /**
             * Color.parseColor throws on text it cannot read, and runCatching turns that into
             * null. "#ff0000" gives opaque red 0xFFFF0000; "#80ff0000" gives the same red at half
             * alpha.
             */
            private fun color(value: String?): Int? =
                value?.let { runCatching { Color.parseColor(it) }.getOrNull() }

            /**
             * Besides the three listed styles, "normal" maps to Typeface.NORMAL. Matching is
             * exact, so "Bold" gives null.
             */
            private fun style(value: String?): Int? = when (value) {
                "bold" -> Typeface.BOLD
                "italic" -> Typeface.ITALIC
                "bold-italic" -> Typeface.BOLD_ITALIC
                "normal" -> Typeface.NORMAL
                else -> null
            }

            /**
             * Left and right use START and END, so they swap sides in a right-to-left layout. Both
             * also centre vertically, as center does on both axes.
             */
            private fun gravity(value: String?): Int? = when (value) {
                "left" -> Gravity.START or Gravity.CENTER_VERTICAL
                "center" -> Gravity.CENTER
                "right" -> Gravity.END or Gravity.CENTER_VERTICAL
                else -> null
            }
        }
    }
}
