/*
 * FrameLayout that offers every incoming touch event to a stored listener before its own dispatch.
 * A true return consumes the event, so children never see it.
 */
package li.yapp.sdk.core.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * dispatchTouchEventをインターセプトできるようにするレイアウト.
 */
class InterceptDispatchTouchEventLayout : FrameLayout {

  private var touchListener: View.OnTouchListener? = null

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
    return if (touchListener?.onTouch(this, ev) == true) true else super.dispatchTouchEvent(ev)
  }

  /**
   * Does not call super, so View's own onTouch path is never used. The listener is consulted only
   * from dispatchTouchEvent, and null turns interception off.
   */
  override fun setOnTouchListener(onTouchListener: View.OnTouchListener?) {
    touchListener = onTouchListener
  }
}
