/*
 * Wraps a Glide request manager tied to a context or a fragment and adds size handling. fitCenter
 * and getRequest both convert an optional stated size through pixelSize before overriding Glide's
 * target size; the other loads pass the address straight through.
 */
package li.yapp.sdk.support

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.Target
import kotlin.math.roundToInt
import li.yapp.sdk.core.util.YLImageUtil

/**
 * The app's way of loading images with Glide: fitted into a view, at a size the content states,
 * or handed to a target as a bitmap.
 */
class YLGlideSupport private constructor(
    private val context: Context,
    private val requestManager: RequestManager,
) {
    /**
     * Loads the image fitted into the view. With a size the image is loaded at that size; with
     * isRoundingDp the size is in dp and rounded to whole pixels.
     */
    @JvmOverloads
    fun fitCenter(uri: String, view: ImageView, size: YLImageUtil.Size? = null, isRoundingDp: Boolean = false) {
        var request = requestManager.load(uri).fitCenter()
        // Without a usable size no override is set, so Glide sizes the image from the view.
        pixelSize(size, isRoundingDp)?.let { request = request.override(it.width, it.height) }
        request.into(view)
    }

    fun load(uri: String, view: ImageView) {
        // No transformation is requested here, so Glide applies its default for the view's scale
        // type.
        requestManager.load(uri).into(view)
    }

    /**
     * Loads the image into the view untransformed: the view's scale type alone fits it.
     */
    fun loadWithDontTransform(uri: String, view: ImageView) {
        requestManager.load(uri).dontTransform().into(view)
    }

    /**
     * Loads the image as a bitmap and hands it to the target.
     */
    fun load(uri: String, target: Target<Bitmap>) {
        requestManager.asBitmap().load(uri).into(target)
    }

    /**
     * The request for an image, for preloading: at the given size (or overrideSize in pixels on
     * both sides when no size is given; Target.SIZE_ORIGINAL keeps the image's own), cropped to
     * fill with centerCrop.
     */
    fun getRequest(uri: String, size: YLImageUtil.Size?, isRoundingDp: Boolean, centerCrop: Boolean, overrideSize: Int): RequestBuilder<*>? {
        var request = requestManager.load(uri)
        request = if (centerCrop) request.centerCrop() else request.fitCenter()
        val pixels = pixelSize(size, isRoundingDp)
        // Both branches set an override, so this request's size never comes from a view; the
        // request is always returned.
        request = if (pixels != null) request.override(pixels.width, pixels.height) else request.override(overrideSize)
        return request
    }

    private fun pixelSize(size: YLImageUtil.Size?, isRoundingDp: Boolean): YLImageUtil.Size? {
        size ?: return null
        // A size with a zero or negative side counts as none, so callers fall back to the view's
        // size or to overrideSize.
        if (size.width <= 0 || size.height <= 0) {
            return null
        }
        if (!isRoundingDp) {
            return size
        }
        // Multiplies each side by the display density and rounds. 100 × 50 dp at density 2.625
        // gives 262.5 → 263 and 131.25 → 131 pixels.
        val density = context.resources.displayMetrics.density
        return YLImageUtil.Size((size.width * density).roundToInt(), (size.height * density).roundToInt())
    }

    /**
     * The fragment variant calls requireContext, which throws when the fragment has no context yet
     * or no longer has one.
     */
    companion object {
        /**
         * Loads follow the context's lifecycle.
         */
        @JvmStatic
        fun with(context: Context): YLGlideSupport = YLGlideSupport(context, Glide.with(context))

        /**
         * Loads stop when the fragment's view goes away.
         */
        @JvmStatic
        fun with(fragment: Fragment): YLGlideSupport = YLGlideSupport(fragment.requireContext(), Glide.with(fragment))
    }
}
