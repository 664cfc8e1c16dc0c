/*
 * Copies text to the clipboard. Also turns a CSS padding or margin shorthand into four integers
 * ordered left, top, right, bottom.
 */
package li.yapp.sdk.core.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Text helpers.
 */
object YLStringUtil {
    /**
     * Puts the text on the clipboard.
     */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String) {
        // When there is no clipboard service, the copy is skipped without an error.
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // The same text serves as the clip's label and as its content.
        manager.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    /**
     * The sides of a CSS padding or margin shorthand in Android's order (left, top, right, bottom).
     * "10" gives all four sides 10, "10 20" gives top and bottom 10 and left and right 20,
     * "10 20 30" gives top 10, left and right 20 and bottom 30, and "10 20 30 40" gives top 10, right
     * 20, bottom 30 and left 40. Units ("px") are dropped; a value that is missing or not a number
     * gives an empty list.
     */
    @JvmStatic
    fun cssPositionToAndroidPosition(css: String?): List<Int> {
        // Splitting on runs of whitespace and dropping empty pieces makes "  10   20 " read as two
        // values. Null or blank input reads as none.
        val values = css.orEmpty().trim().split(Regex("\\s+"))
            .filter { it.isNotEmpty() }
            .map { it.removeSuffix("px").toFloatOrNull()?.toInt() ?: return emptyList() }
        // No values, or five or more, give an empty list.
        return when (values.size) {
            1 -> listOf(values[0], values[0], values[0], values[0])
            // For "10 20", values are [10, 20], giving left 20, top 10, right 20 and bottom 10.
            2 -> listOf(values[1], values[0], values[1], values[0])
            3 -> listOf(values[1], values[0], values[1], values[2])
            // CSS lists top, right, bottom, left, so the fourth value comes first.
            4 -> listOf(values[3], values[0], values[1], values[2])
            else -> emptyList()
        }
    }
}
