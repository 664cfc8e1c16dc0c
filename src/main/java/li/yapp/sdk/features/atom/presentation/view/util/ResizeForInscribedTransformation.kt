/*
 * A Coil Transformation that resizes the decoded bitmap to fit the given frame while keeping its
 * aspect ratio. The scale is the smaller of the width and height ratios, so one side matches the
 * frame and the other falls inside it. Smaller images are scaled up as well as larger ones down.
 */
package li.yapp.sdk.features.atom.presentation.view.util

import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation
import li.yapp.sdk.core.domain.util.Ratio
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Scales an image to the largest size that fits inside the measured frame of [width] x [height]
 * pixels, keeping its own proportions, so the rounded corners applied after it fall on the image
 * and not on the empty part of the frame. [aspectRatio] is the frame's ratio, part of the cache key.
 */
class ResizeForInscribedTransformation(
    private val aspectRatio: Ratio,
    private val width: Int,
    private val height: Int,
) : Transformation {

    /**
     * The frame's ratio and pixel size are all in the key, so the same image in different frames
     * gets separate cache entries.
     */
    override val cacheKey: String
        get() = "${javaClass.name}-$aspectRatio-$width-$height"

    /**
     * The size argument is ignored. The target comes only from the constructor's width and height.
     */
    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // With a non-positive frame or image side there is no meaningful scale, so the bitmap
        // passes through unchanged.
        if (width <= 0 || height <= 0 || input.width <= 0 || input.height <= 0) return input
        // Example: a 300x200 frame and a 600x300 image give min(0.5, 0.667) = 0.5, which yields
        // 300x150.
        val scale = min(width.toFloat() / input.width, height.toFloat() / input.height)
        // Rounding can yield 0 for a very thin image, and createScaledBitmap rejects a zero side,
        // so each side is kept at least 1.
        val targetWidth = (input.width * scale).roundToInt().coerceAtLeast(1)
        val targetHeight = (input.height * scale).roundToInt().coerceAtLeast(1)
        // When the size already matches, the input bitmap itself is returned and no copy is made.
        if (targetWidth == input.width && targetHeight == input.height) return input
        return Bitmap.createScaledBitmap(input, targetWidth, targetHeight, true)
    }
}
