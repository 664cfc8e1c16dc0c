/*
 * Gson reads the card's JSON into these classes. Each class has a no-arg constructor, so keys
 * missing from the JSON keep the defaults set here. @Keep keeps the classes' names for reflection.
 * Colour strings are parsed only when read, through parseColor, with a fallback colour for empty
 * or invalid values. Sizes and margins are plain numbers, and Margin converts them to pixels with
 * the screen density.
 */
package li.yapp.sdk.features.stampcard.data.api

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed
import li.yapp.sdk.model.gson.YLLink
import java.util.Date

/**
 * A stamp card: its stamp slots in order (each with a background, a stamp once stamped and an
 * optional badge; a slot with a link opens it once stamped), the header, the footer's scan button
 * and the grid's look. updated changes whenever a stamp is added.
 */
@Keep
class YLStampcardJSON {
    var feed: Feed = Feed()

    @Keep
    class Feed : YLFeed<Entry>() {
        // A date, so a reader can compare it with an earlier value to see whether the card
        // changed.
        var updated: Date? = null
        var header: Header? = null
        var footer: Footer? = null
        var appearance: GridAppearance = GridAppearance()
    }

    @Keep
    class Header {
        var title: String = ""
        var summary: String = ""
        var link: List<YLLink> = ArrayList()
        var content: Content = Content()
        var appearance: Appearance = Appearance()
    }

    @Keep
    class Footer {
        var title: String = ""
        var appearance: Appearance = Appearance()
    }

    @Keep
    class Content {
        var src: String = ""
        var type: String = ""

        /**
         * True only for an "image/..." type with a non-empty src. "image/png" with no src is not
         * an image.
         */
        val isImage: Boolean
            get() = type.startsWith("image/") && src.isNotEmpty()
    }

    @Keep
    class Appearance {
        @SerializedName("background-color")
        var backgroundColor: String = ""

        @SerializedName("text-color")
        var textColor: String = ""

        /**
         * Missing from the JSON, the size stays 14.
         */
        @SerializedName("text-font-size")
        var textFontSize: Float = 14f

        /**
         * An empty or unparsable colour gives transparent for backgrounds and black for text.
         */
        val backgroundColorAsAndroidColor: Int
            get() = parseColor(backgroundColor, Color.TRANSPARENT)

        val textColorAsAndroidColor: Int
            get() = parseColor(textColor, Color.BLACK)
    }

    @Keep
    class GridAppearance {
        @SerializedName("background-color")
        var backgroundColor: String = ""

        /**
         * Without a value the grid has 3 columns.
         */
        @SerializedName("column-number")
        var columnNumber: Int = 3

        var margin: Margin = Margin()

        val backgroundColorAsAndroidColor: Int
            get() = parseColor(backgroundColor, Color.TRANSPARENT)
    }

    /**
     * Margins in dp.
     */
    @Keep
    class Margin {
        var top: Int = 0
        var left: Int = 0
        var bottom: Int = 0
        var right: Int = 0

        /**
         * Each side is multiplied by the density and truncated. A left of 16 at density 2.5 gives
         * 40 px, and 5 at 1.5 gives 7.
         */
        fun withDensity(context: Context): Rect {
            val density = context.resources.displayMetrics.density
            return Rect((left * density).toInt(), (top * density).toInt(), (right * density).toInt(), (bottom * density).toInt())
        }
    }

    @Keep
    class Entry : YLEntry() {
        var image: Images = Images()
        var analytics: YLAnalyticsEvent? = null

        /**
         * The address a stamped slot opens, or "" for a slot without a link.
         */
        val urlLink: String
            get() = link.firstOrNull { it.href.isNotEmpty() }?.href.orEmpty()
    }

    @Keep
    class Images {
        var background: Image = Image()
        var stamp: Image = Image()
        var badge: Image = Image()
    }

    /**
     * An image of a slot; a type of "image/..." means it is shown (a stamp: the slot is stamped).
     */
    @Keep
    class Image {
        var src: String = ""
        var type: String = ""
        var size: Size = Size()
    }

    @Keep
    class Size {
        var width: Int = 0
        var height: Int = 0
    }

    companion object {
        /**
         * Color.parseColor throws on strings it cannot read, such as "red-ish"; runCatching turns
         * that into the default.
         */
        private fun parseColor(value: String, default: Int): Int =
            if (value.isEmpty()) default else runCatching { Color.parseColor(value) }.getOrDefault(default)
    }
}
