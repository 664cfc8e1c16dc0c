package li.yapp.sdk.core.presentation.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Takes every touch, so it does not reach the views beneath.
 */
class ConsumeTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = true
}
