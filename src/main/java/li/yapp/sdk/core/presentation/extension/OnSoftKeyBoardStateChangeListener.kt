package li.yapp.sdk.core.presentation.extension

import android.app.Activity
import android.view.ViewTreeObserver

/**
 * Tells when the soft keyboard of [activity] opens or closes, judged on each layout of its window.
 */
abstract class OnSoftKeyBoardStateChangeListener(
    private val activity: Activity,
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var shown: Boolean = activity.isSoftKeyboardShown

    open fun onOpened() = Unit

    open fun onClosed() = Unit

    override fun onGlobalLayout() {
        val nowShown = activity.isSoftKeyboardShown
        if (nowShown == shown) return
        shown = nowShown
        if (nowShown) onOpened() else onClosed()
    }
}
