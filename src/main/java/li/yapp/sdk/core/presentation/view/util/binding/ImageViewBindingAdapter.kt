/*
 * Binding adapters that load images into ImageViews by address through Coil. A null or empty
 * address clears the view instead of loading, so a recycled view never keeps an earlier picture.
 */
package li.yapp.sdk.core.presentation.view.util.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import coil.load

/**
 * Shows the image at [imageUrl]; a null or empty address clears the view.
 */
@BindingAdapter("imageUrl")
fun loadImage(imageView: ImageView, imageUrl: String?) {
    // Both loaders check the address first, so Coil is never handed an empty request.
    if (imageUrl.isNullOrEmpty()) {
        imageView.setImageDrawable(null)
        return
    }
    imageView.load(imageUrl)
}

/**
 * A receiver-style form for Kotlin callers; the JVM name keeps it from clashing with the
 * two-argument binding adapter.
 */
@JvmName("loadImageInto")
fun ImageView.loadImage(imageUrl: String?) = loadImage(this, imageUrl)

/**
 * Shows the image at [imageUrl] blurred: it is decoded at a small fraction of the display size and
 * stretched back over the view.
 */
fun loadImageWithDisplaySizeBlur(imageView: ImageView, imageUrl: String?) {
    if (imageUrl.isNullOrEmpty()) {
        imageView.setImageDrawable(null)
        return
    }
    val metrics = imageView.resources.displayMetrics
    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
    imageView.load(imageUrl) {
        // With a 1080 by 2340 display this requests 67 by 146 pixels. The coercion keeps any side
        // below 16 pixels from becoming 0.
        size(
            (metrics.widthPixels / BLUR_DOWNSCALE).coerceAtLeast(1),
            (metrics.heightPixels / BLUR_DOWNSCALE).coerceAtLeast(1),
        )
    }
}

private const val BLUR_DOWNSCALE = 16
