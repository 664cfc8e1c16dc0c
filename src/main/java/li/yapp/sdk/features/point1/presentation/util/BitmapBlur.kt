/*
 * Blurs by drawing a source into a smaller ARGB bitmap, reading its pixels into an array and
 * running a box blur over rows, then columns, three times before writing the pixels back. Each
 * pass copies one line, keeps running sums for the four channels and slides a window along the
 * line.
 */
package li.yapp.sdk.features.point1.presentation.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

/**
 * Blurs a picture of a screen for a frosted background.
 */
object BitmapBlur {

    /**
     * A blurred copy of [source] the size of [settings]' width and height over its sampling: the
     * source is scaled into it, tinted with the settings' colour and box-blurred three times, which
     * comes close to a Gaussian blur of the radius.
     */
    @JvmStatic
    fun apply(context: Context, source: Bitmap, settings: BlurSettings): Bitmap {
        // Sampling and both sizes are clamped to at least 1, so a zero width or zero sampling
        // still yields a 1x1 bitmap instead of failing.
        val sampling = settings.sampling.coerceAtLeast(1)
        val width = (settings.width / sampling).coerceAtLeast(1)
        val height = (settings.height / sampling).coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Example: width 1080 and sampling 4 give a 270-wide bitmap, and the 1/4 scale draws the
        // source into it shrunk to fit that size.
        canvas.scale(1f / sampling, 1f / sampling)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        // SRC_ATOP paints the colour only over the source's own pixels, weighted by the colour's
        // alpha, and leaves the source's alpha as it is.
        paint.colorFilter = PorterDuffColorFilter(settings.color, PorterDuff.Mode.SRC_ATOP)
        canvas.drawBitmap(source, 0f, 0f, paint)
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        // A negative radius becomes 0, which makes boxBlur return at once and leaves the tinted
        // copy unblurred.
        val radius = settings.radius.coerceAtLeast(0)
        repeat(3) {
            boxBlur(pixels, width, height, radius, horizontal = true)
            boxBlur(pixels, width, height, radius, horizontal = false)
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /**
     * Replaces each pixel by the mean of the pixels within [radius] along one direction; the edge
     * pixels repeat past the border.
     */
    private fun boxBlur(pixels: IntArray, width: Int, height: Int, radius: Int, horizontal: Boolean) {
        if (radius == 0) return
        val length = if (horizontal) width else height
        val lines = if (horizontal) height else width
        val window = radius * 2 + 1
        // Each line is copied first, so writes into pixels never feed back into the window sums.
        val line = IntArray(length)
        for (l in 0 until lines) {
            for (i in 0 until length) line[i] = pixels[index(l, i, width, horizontal)]
            var a = 0
            var r = 0
            var g = 0
            var b = 0
            // First window, for i = 0, clamped at the start: radius 1 over channel values 0, 30,
            // 60, 90 sums 0 + 0 + 30 = 30, a mean of 10.
            for (k in -radius..radius) {
                val p = line[k.coerceIn(0, length - 1)]
                // ushr keeps alpha unsigned; shr followed by and 0xff takes out each 8-bit colour
                // channel.
                a += p ushr 24
                r += p shr 16 and 0xff
                g += p shr 8 and 0xff
                b += p and 0xff
            }
            for (i in 0 until length) {
                pixels[index(l, i, width, horizontal)] =
                    (a / window shl 24) or (r / window shl 16) or (g / window shl 8) or (b / window)
                // Slides the window by dropping line[i - radius] and adding line[i + radius + 1],
                // both clamped to the line; the example goes on to 30, 60 and 80.
                val out = line[(i - radius).coerceIn(0, length - 1)]
                val inn = line[(i + radius + 1).coerceIn(0, length - 1)]
                a += (inn ushr 24) - (out ushr 24)
                r += (inn shr 16 and 0xff) - (out shr 16 and 0xff)
                g += (inn shr 8 and 0xff) - (out shr 8 and 0xff)
                b += (inn and 0xff) - (out and 0xff)
            }
        }
    }

    /**
     * Row-major indexing: in a horizontal pass line is the row, and in a vertical pass it is the
     * column while i is the row.
     */
    private fun index(line: Int, i: Int, width: Int, horizontal: Boolean): Int =
        if (horizontal) line * width + i else i * width + line
}
