/*
 * Image button that scales up while pressed and back down on release, on a transparent background.
 * Animators are built once per instance, after init runs. Clicks are forwarded to
 * onAnimationClickListener instead of a listener set directly on the view.
 */
package li.yapp.sdk.core.presentation.view.customview

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.animation.ObjectAnimator
import androidx.appcompat.widget.AppCompatImageButton

class YLAnimationImageButton : AppCompatImageButton {
    private val pressAnimator: AnimatorSet
    private val releaseAnimator: AnimatorSet
    private val clickAnimator: AnimatorSet
    /**
     * Called from the internal click listener set in init; it can be assigned directly or through
     * setOnAnimationClick.
     */
    var onAnimationClickListener: OnClickListener? = null

    constructor(context: Context) : super(context) {
        // init runs before the animators are assigned; it only sets the background and the click
        // listener, neither of which uses them.
        init()
        pressAnimator = getPressAnimation()
        releaseAnimator = getReleaseAnimation()
        clickAnimator = getClickAnimation()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
        pressAnimator = getPressAnimation()
        releaseAnimator = getReleaseAnimation()
        clickAnimator = getClickAnimation()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
        pressAnimator = getPressAnimation()
        releaseAnimator = getReleaseAnimation()
        clickAnimator = getClickAnimation()
    }

    private fun getClickAnimation(): AnimatorSet {
        val clickUpAnimator: AnimatorSet = createScaleAnimator(0.9f, 100L)
        val clickDownAnimator: AnimatorSet = createScaleAnimator(1.0f, 100L)
        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(clickUpAnimator, clickDownAnimator)
        animatorSet.startDelay = 150L
        return animatorSet
    }

    private fun getPressAnimation(): AnimatorSet {
        return createScaleAnimator(1.3f, 150L)
    }

    private fun getReleaseAnimation(): AnimatorSet {
        return createScaleAnimator(1.0f, 150L)
    }

    /**
     * Each ObjectAnimator has a single target value, so it animates from the current scaleX or
     * scaleY to scale. The set's duration overrides both children, which run together. For
     * example, scale 1.3f with 150L grows the button to 130% over 150 ms.
     */
    fun createScaleAnimator(scale: Float, duration: Long): AnimatorSet {
        val scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", scale)
        scaleXAnimator.interpolator = AccelerateDecelerateInterpolator()

        val scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", scale)
        scaleYAnimator.interpolator = AccelerateDecelerateInterpolator()

        val animatorSet = AnimatorSet()
        animatorSet.duration = duration
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator)

        return animatorSet
    }

    /**
     * Sets a transparent background and a click listener that passes the root view, not this
     * button, to onAnimationClickListener; while that listener is null, clicks do nothing.
     */
    fun init() {
        setBackgroundColor(Color.TRANSPARENT)
        setOnClickListener {
            onAnimationClickListener?.onClick(this.rootView)
        }
    }

    /**
     * Press starts the 1.3x animation; release starts the return to 1.0x only if the button was
     * clickable. isClickable is then set true on every call before super updates the pressed
     * state.
     */
    override fun setPressed(pressed: Boolean) {
        if (pressed) {
            pressAnimator.start()
        } else if (isClickable) {
            releaseAnimator.start()
        }

        isClickable = true
        super.setPressed(pressed)
    }
}
