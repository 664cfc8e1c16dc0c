/*
 * Lets an ImageView load the given URL either blurred at display size or as is; @file:JvmName
 * fixes the Java facade name for these extensions.
 */
@file:JvmName("YLPointCardContentFragmentKt")

package li.yapp.sdk.features.point2.presentation.view

import android.widget.ImageView

import li.yapp.sdk.core.presentation.view.util.binding.loadImage
import li.yapp.sdk.core.presentation.view.util.binding.loadImageWithDisplaySizeBlur

fun ImageView.setBlur(blur: Boolean = false, blurUrl: String?) {
    if (blur) {
        loadImageWithDisplaySizeBlur(imageView = this, imageUrl = blurUrl)
    } else {
        loadImage(imageView = this, imageUrl = blurUrl)
    }
}
