/*
 * Reads a pixel size that is written into an image address, clamps image opacity to its valid
 * range, and hands image loading to Glide.
 */
package li.yapp.sdk.core.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Image helpers.
 */
object YLImageUtil {
    /**
     * An image's size in pixels.
     */
    data class Size(
        val width: Int,
        val height: Int,
    )

    /**
     * Matches digits, "x" and digits anywhere in the path, so a piece such as "v2x3" inside a file
     * name also counts as a size.
     */
    private val sizePattern = Regex("(\\d+)x(\\d+)")

    /**
     * The size an image address states, as a "<width>x<height>" part of its path
     * (".../640x480/cover.jpg" or ".../cover_640x480.jpg"); null when it states none. The last such
     * part wins.
     */
    @JvmStatic
    fun parseImageUrlToSize(context: Context, url: String): Size? {
        /**
         * The query and fragment are cut off first, so "?w=100x200" cannot supply a size.
         */
        val path = url.substringBefore('?').substringBefore('#')
        val match = sizePattern.findAll(path).lastOrNull() ?: return null
        /**
         * A run of digits too long for an Int makes toIntOrNull give null, so the result is null
         * rather than an exception.
         */
        val width = match.groupValues[1].toIntOrNull() ?: return null
        val height = match.groupValues[2].toIntOrNull() ?: return null
        /**
         * A zero on either side, as in "0x480", gives null.
         */
        return if (width > 0 && height > 0) Size(width, height) else null
    }

    /**
     * Sets how opaque the image is drawn, from 0 (invisible) to 255 (opaque).
     */
    @JvmStatic
    fun setImageAlpha(imageView: ImageView, alpha: Int) {
        // Values outside 0 to 255 are clamped: 300 draws fully opaque and -5 draws invisible.
        imageView.imageAlpha = alpha.coerceIn(0, 255)
    }

    /**
     * Loads the image at the address into the view.
     */
    @JvmStatic
    fun setImageWithUri(context: Context, imageView: ImageView, url: String) {
        // Glide.with(context) ties the request to that context's lifecycle, so an Activity context
        // stops the load when the activity is destroyed.
        Glide.with(context).load(url).into(imageView)
    }
}
