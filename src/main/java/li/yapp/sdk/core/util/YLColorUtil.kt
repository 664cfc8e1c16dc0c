/*
 * Returns a colour with a new alpha and the same red, green and blue.
 */
package li.yapp.sdk.core.util

import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * Colour helpers.
 */
object YLColorUtil {
    /**
     * The colour with its alpha set to the given fraction (0 to 1) of opaque.
     */
    @JvmStatic
    @ColorInt
    fun changeAlpha(@ColorInt color: Int, alpha: Float): Int {
        // A fraction outside 0 to 1 is clamped first. 0.5 gives 127, because 127.5 is truncated by
        // toInt.
        val value = (alpha.coerceIn(0f, 1f) * 255).toInt()
        return Color.argb(value, Color.red(color), Color.green(color), Color.blue(color))
    }
}
