package li.yapp.sdk.core.presentation.extension

import android.view.View
import android.view.ViewGroup
import li.yapp.sdk.core.domain.util.RectDp

/**
 * Sets the padding from dp values.
 */
fun View.setPadding(rect: RectDp) {
    setPadding(rect.left.toPixel(resources), rect.top.toPixel(resources), rect.right.toPixel(resources), rect.bottom.toPixel(resources))
}

/**
 * Sets the margins from dp values; views without margin layout params are left as they are.
 */
fun View.setMargin(rect: RectDp) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(
        rect.left.toPixel(resources),
        rect.top.toPixel(resources),
        rect.right.toPixel(resources),
        rect.bottom.toPixel(resources),
    )
    layoutParams = params
}
