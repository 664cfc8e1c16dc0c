package li.yapp.sdk.core.presentation.extension

import android.view.View
import android.widget.ScrollView
import me.everything.android.ui.overscroll.adapters.ScrollViewOverScrollDecorAdapter

/**
 * Adds a swipe-to-dismiss gesture to a ScrollView, handled by [SlideDismissListener].
 *
 * @param fellowViews additional Views on the screen that will be affected by [SlideDismissListener]
 * @param onDismiss callback that will be invoked when dismiss occurs
 */
fun ScrollView.setSwipeDismissGestureCallback(
    fellowViews: Array<View> = arrayOf(),
    onDismiss: () -> Unit,
) {
    // The ScrollView adapter reports the start edge only when scrolled to the top, so the dismiss
    // gesture begins only from there.
    setSwipeDismissGestureCallback(
        viewAdapter = ScrollViewOverScrollDecorAdapter(this),
        fellowViews = fellowViews,
        onDismiss = onDismiss,
    )
}
