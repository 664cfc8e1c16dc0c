package li.yapp.sdk.core.presentation.extension

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Called when the empty part of a list, where no item is, is tapped.
 */
interface OnBackgroundClickListener {
    fun onClick(it: RecyclerView)
}

/**
 * Calls [listener] on a tap that lands on no item of the list.
 */
@SuppressLint("ClickableViewAccessibility")
fun RecyclerView.addOnBackgroundClickListener(listener: OnBackgroundClickListener) {
    val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean = true
    })
    addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (detector.onTouchEvent(e) && rv.findChildViewUnder(e.x, e.y) == null) {
                listener.onClick(rv)
            }
            return false
        }
    })
}
