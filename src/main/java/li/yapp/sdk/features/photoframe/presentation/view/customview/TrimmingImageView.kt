/*
 * Moves and turns an ImageView through its translation and rotation. The move*Center calls fix a
 * start offset and reset the view to it, the touch handler drags the view by the finger's screen
 * movement, and on each axis the drag stops at thresholdMovement from that start offset.
 */
package li.yapp.sdk.features.photoframe.presentation.view.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs

/**
 * The picture chosen from the library, placed under the frame: the user drags it to choose the
 * part the frame shows and turns it in quarter turns.
 */
class TrimmingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatImageView(context, attrs, defStyle) {

    /**
     * Int.MAX_VALUE lets a drag go anywhere until a limit is set.
     */
    private var thresholdMovement = Int.MAX_VALUE
    private var lastX = 0f
    private var lastY = 0f
    private var startTranslationX = 0f
    private var startTranslationY = 0f

    /** How far, in pixels, a drag may move the picture from where it was placed. */
    fun setThresholdMovement(threshold: Int) {
        thresholdMovement = threshold
    }

    /** Turns the picture by the angle, in degrees. */
    fun addRotateAngle(angle: Float) {
        // Kotlin's % keeps the sign: 270 + 90 gives 0, while -90 stays -90.
        rotation = (rotation + angle) % 360f
    }

    /** Puts the picture back where it was placed, unturned. */
    fun resetPosition() {
        translationX = startTranslationX
        translationY = startTranslationY
        rotation = 0f
    }

    /**
     * Needs layout params to be present already, so the view must have been added to a parent; the
     * centring calls read the sizes set here.
     */
    fun setSize(width: Int, height: Int) {
        layoutParams = layoutParams.apply {
            this.width = width
            this.height = height
        }
    }

    /** Centres the picture vertically in a frame of the given height. */
    fun moveVerticalCenter(frameHeight: Int) {
        startTranslationX = 0f
        // Example: a frame 1080 high and a picture 1440 high give -180, which lines up the middle
        // of the picture with the middle of the frame.
        startTranslationY = (frameHeight - layoutParams.height) / 2f
        resetPosition()
    }

    /** Centres the picture horizontally in a frame of the given width. */
    fun moveHorizontalCenter(frameWidth: Int) {
        startTranslationX = (frameWidth - layoutParams.width) / 2f
        startTranslationY = 0f
        resetPosition()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // Raw coordinates are screen coordinates, so they do not shift when the view moves
                // under the finger.
                val x = translationX + event.rawX - lastX
                val y = translationY + event.rawY - lastY
                // Each axis is checked on its own: a step past the limit is dropped for that axis
                // while the other axis still moves.
                if (abs(x - startTranslationX) <= thresholdMovement) translationX = x
                if (abs(y - startTranslationY) <= thresholdMovement) translationY = y
                lastX = event.rawX
                lastY = event.rawY
            }
        }
        // Consumes every event, so the view keeps receiving the moves that follow ACTION_DOWN.
        return true
    }
}
