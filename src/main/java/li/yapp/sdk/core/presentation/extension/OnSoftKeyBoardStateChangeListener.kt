package li.yapp.sdk.core.presentation.extension

import android.app.Activity
import android.view.ViewTreeObserver

/**
 * Tells when the soft keyboard of [activity] opens or closes, judged on each layout of its window.
 */
abstract class OnSoftKeyBoardStateChangeListener(
    private val activity: Activity,
) : ViewTreeObserver.OnGlobalLayoutListener {

    // Read on the first layout, not here: a listener may be made before the activity has a window.
    private var shown: Boolean? = null

    open fun onOpened() = Unit

    open fun onClosed() = Unit

    override fun onGlobalLayout() {
        val nowShown = activity.isSoftKeyboardShown
        val before = shown
        shown = nowShown
        if (before == null || nowShown == before) return
        if (nowShown) onOpened() else onClosed()
    }
}
