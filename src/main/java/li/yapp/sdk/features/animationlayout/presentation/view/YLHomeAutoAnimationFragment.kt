/*
 * Subclasses' movement is driven from a Choreographer frame callback that lives from onResume to
 * onPause. Each frame, step either waits out the pause after the last touch or eases speedRate
 * toward 1 and passes it to advance. The gesture listener shares lastTouchAt, speedRate and
 * isAnimating with step and calls moveBy, flingSpeedRate and entryAt, which subclasses supply.
 * gestureDetector stays null until a subclass builds it from gestureListener.
 */
package li.yapp.sdk.features.animationlayout.presentation.view

import android.os.SystemClock
import android.view.Choreographer
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * A home layout that moves by itself frame by frame. A touch stops the movement and resets the
 * speed (the touch listeners do that before handing the event to [gestureDetector]); a drag moves
 * the layout by hand, a fling sets the speed, which eases back to 1, and the movement starts again
 * a while after the last touch.
 */
abstract class YLHomeAutoAnimationFragment : YLHomeBaseFragment() {

    /**
     * While false, step moves nothing until RESUME_DELAY_MS have passed since lastTouchAt, then
     * sets it back to true.
     */
    @JvmField
    var isAnimating: Boolean = true

    /**
     * How many times the normal speed the layout moves at; negative moves it backwards.
     */
    @JvmField
    var speedRate: Double = 1.0

    @JvmField
    var gestureDetector: GestureDetector? = null

    /**
     * Uptime in milliseconds of the latest down, drag or tap; a fling does not update it.
     */
    private var lastTouchAt = 0L
    private var frameCallback: Choreographer.FrameCallback? = null

    protected val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            lastTouchAt = SystemClock.uptimeMillis()
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            lastTouchAt = SystemClock.uptimeMillis()
            moveBy(distanceX, distanceY)
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val rate = flingSpeedRate(velocityX, velocityY)
            // Clamped so a hard fling cannot race away: a computed 35 becomes 20, and -50 becomes
            // -20.
            speedRate = rate.coerceIn(-MAX_SPEED_RATE, MAX_SPEED_RATE)
            // Restarts movement at once, so the fling's speed takes effect without the resume
            // delay.
            isAnimating = true
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            lastTouchAt = SystemClock.uptimeMillis()
            entryAt(e.x, e.y)?.let { openEntry(it) }
            return true
        }
    }

    override fun onResume() {
        super.onResume()
        val callback = object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                step()
                // A frame callback runs only once, so it posts itself again for the next frame.
                Choreographer.getInstance().postFrameCallback(this)
            }
        }
        frameCallback = callback
        Choreographer.getInstance().postFrameCallback(callback)
    }

    override fun onPause() {
        // Removing the callback stops the frame loop while paused; onResume starts a fresh one.
        frameCallback?.let { Choreographer.getInstance().removeFrameCallback(it) }
        frameCallback = null
        super.onPause()
    }

    /**
     * One frame: resumes after [RESUME_DELAY_MS] without touches, eases the speed back to 1 and
     * moves the layout.
     */
    fun step() {
        if (!isAnimating) {
            // Touched at 10000 ms: at 12500 the gap is 2500, under 3000, so nothing moves; at
            // 13000 movement restarts.
            if (SystemClock.uptimeMillis() - lastTouchAt < RESUME_DELAY_MS) return
            isAnimating = true
        }
        // Closes 2% of the gap to 1 each frame: 10 becomes 9.82 and -5 becomes -4.88, so a fling's
        // speed returns to normal gradually.
        speedRate += (1.0 - speedRate) * SPEED_EASING
        advance(speedRate)
    }

    /**
     * Moves the layout one frame on at the given speed rate.
     */
    protected abstract fun advance(rate: Double)

    /**
     * Moves the layout by a drag's distance.
     */
    protected abstract fun moveBy(distanceX: Float, distanceY: Float)

    /**
     * The speed rate a fling of this velocity (pixels a second) gives.
     */
    protected abstract fun flingSpeedRate(velocityX: Float, velocityY: Float): Double

    /**
     * The entry shown at the point of the layout's view, or null.
     */
    protected abstract fun entryAt(x: Float, y: Float): li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON.Entry?

    companion object {
        private const val RESUME_DELAY_MS = 3000L
        private const val SPEED_EASING = 0.02
        private const val MAX_SPEED_RATE = 20.0
    }
}
