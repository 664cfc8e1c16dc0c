/*
 * Holds the resolved text, pixel size, style, color and gravity for a title or body label built
 * from a bio entry. Any appearance value the entry lacks falls back to a fixed default. The text
 * size is converted from sp to pixels with the given display metrics.
 */
package li.yapp.sdk.features.freelayout.data

import android.graphics.Color
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

data class Text(
    val string: String = "",
    val size: Float,
    val style: Int = Typeface.NORMAL,
    val color: Int = Color.BLACK,
    val gravity: Int = Gravity.START or Gravity.CENTER_VERTICAL,
) {
    /**
     * A missing title or summary arrives as an empty string, so that label is hidden with GONE
     * rather than left as an empty view.
     */
    val visibility = if (string.isEmpty()) View.GONE else View.VISIBLE

    companion object {
        /**
         * Reads the title and the text* appearance fields, with a default size of 15 sp. For
         * example, at a scaledDensity of 2.0, 15 sp becomes 30 px.
         */
        fun createAsTitle(metrics: DisplayMetrics, entry: YLBioJSON.Entry): Text {
            val defaultTextSize = 15.0f
            return Text(
                string = entry.title ?: "",
                size = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    entry.categoryAppearance?.textFontSize ?: defaultTextSize,
                    metrics
                ),
                style = entry.categoryAppearance?.textFontStyle ?: Typeface.NORMAL,
                color = entry.categoryAppearance?.textColor ?: Color.BLACK,
                gravity = entry.categoryAppearance?.textGravity ?: (Gravity.START or Gravity.CENTER_VERTICAL)
            )
        }

        /**
         * Mirrors createAsTitle but uses summary and the detailText* fields, with a smaller
         * default size of 13 sp.
         */
        fun createAsBody(metrics: DisplayMetrics, entry: YLBioJSON.Entry): Text {
            val defaultTextSize = 13.0f
            return Text(
                string = entry.summary ?: "",
                size = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    entry.categoryAppearance?.detailTextFontSize ?: defaultTextSize,
                    metrics
                ),
                style = entry.categoryAppearance?.detailTextFontStyle ?: Typeface.NORMAL,
                color = entry.categoryAppearance?.detailTextColor ?: Color.BLACK,
                gravity = entry.categoryAppearance?.detailTextGravity ?: (Gravity.START or Gravity.CENTER_VERTICAL)
            )
        }
    }
}
