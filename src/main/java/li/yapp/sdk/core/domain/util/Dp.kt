/*
 * Wraps a float dp length as an inline value class, so it needs no object at run time yet can't be
 * mixed up with plain floats or pixels. Arithmetic and comparison work on the float, and composeDp
 * hands the value to Compose. toPixel and fromPixel convert using the display density: 16dp at
 * density 2.0 is 32 pixels, and 1dp at density 1.5 rounds 1.5 up to 2.
 */
package li.yapp.sdk.core.domain.util

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * A length in density-independent pixels, as the content server gives sizes; turned into pixels
 * with the display's density, or into Compose's Dp.
 */
@JvmInline
value class Dp(val value: Float) {
    val composeDp: androidx.compose.ui.unit.Dp
        get() = androidx.compose.ui.unit.Dp(value)

    operator fun plus(other: Dp): Dp = Dp(value + other.value)

    operator fun minus(other: Dp): Dp = Dp(value - other.value)

    operator fun times(factor: Float): Dp = Dp(value * factor)

    operator fun div(factor: Float): Dp = Dp(value / factor)

    operator fun div(divisor: Int): Dp = Dp(value / divisor)

    /**
     * Gives minimumValue when this is shorter, else this; e.g. 0.5dp at least 1dp gives 1dp.
     */
    fun coerceAtLeast(minimumValue: Dp): Dp = if (value < minimumValue.value) minimumValue else this

    operator fun compareTo(other: Dp): Int = value.compareTo(other.value)

    /**
     * The length in whole pixels on this display, rounded.
     */
    fun toPixel(resources: Resources): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).roundToInt()

    companion object {
        /**
         * The length in dp of a number of pixels on this display.
         */
        fun fromPixel(resources: Resources, pixel: Int): Dp {
            val density = resources.displayMetrics.density
            // A density of zero or less falls back to taking pixels as dp; otherwise 30 pixels at
            // density 3.0 give 10dp.
            return Dp(if (density > 0f) pixel / density else pixel.toFloat())
        }
    }
}

val Int.dp: Dp
    get() = Dp(toFloat())

val Float.dp: Dp
    get() = Dp(this)

/**
 * Java sees these two functions as intToDp and floatToDp.
 */
@JvmName("intToDp")
fun Int.getDp(): Dp = Dp(toFloat())

@JvmName("floatToDp")
fun getDp(value: Float): Dp = Dp(value)
