/*
 * Coil transformation that crops a bitmap to a centered square whose side is the shorter
 * dimension, ignoring the requested size.
 */
package li.yapp.sdk.core.presentation.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

import coil.size.Size
import coil.transform.Transformation

import kotlin.math.min

class SquareCropTransformation() : Transformation {
    override val cacheKey: String = SquareCropTransformation::class.java.name

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        val shortLength = min(input.width, input.height)

        return Bitmap.createBitmap(shortLength, shortLength, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).apply {
                // The rect fills the square, and with SRC_IN set afterwards, the bitmap is kept
                // only where that rect was painted.
                drawRect(Rect(0, 0, shortLength, shortLength), paint)

                paint.xfermode = XFERMODE

                // The offsets center the bitmap: 300x200 gives side 200, x = 100 - 150 = -50 and y
                // = 0, so 50 px is cut from each side.
                drawBitmap(
                    input,
                    shortLength / 2f - input.width / 2f,
                    shortLength / 2f - input.height / 2f,
                    paint,
                )
            }
        }
    }

    /**
     * The transformation has no parameters, so every instance is equal and shares one cache key.
     */
    override fun equals(other: Any?): Boolean = other is SquareCropTransformation

    override fun hashCode(): Int = SquareCropTransformation::class.java.hashCode()

    override fun toString(): String = "SquareCropTransformation()"

    companion object {
        private val XFERMODE = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
}
