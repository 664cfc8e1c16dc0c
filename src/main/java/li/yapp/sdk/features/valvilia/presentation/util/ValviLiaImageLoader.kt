/*
 * Wraps Glide loading of product images.
 */
package li.yapp.sdk.features.valvilia.presentation.util

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads the store's product images into their views; an empty url clears the view.
 */
class ValviLiaImageLoader {
    fun load(imageView: ImageView, url: String) {
        if (url.isEmpty()) {
            // Clearing cancels any load still pending for this view, so an older image cannot land
            // after the view is emptied.
            Glide.with(imageView).clear(imageView)
            imageView.setImageDrawable(null)
        } else {
            Glide.with(imageView).load(url).into(imageView)
        }
    }
}
