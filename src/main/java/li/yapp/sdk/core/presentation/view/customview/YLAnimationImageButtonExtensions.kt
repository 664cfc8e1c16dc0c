/*
 * Extension setter, seen from Java in YLAnimationImageButtonKt, that stores the listener the
 * button's own click handler forwards to.
 */
@file:JvmName("YLAnimationImageButtonKt")

package li.yapp.sdk.core.presentation.view.customview

import android.view.View

fun YLAnimationImageButton.setOnAnimationClick(clickListener: View.OnClickListener) {
    onAnimationClickListener = clickListener
}
