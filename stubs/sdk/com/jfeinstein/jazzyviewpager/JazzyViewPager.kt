// Stand-in for JazzyViewPager (com.jfeinstein.jazzyviewpager): no registry here serves it. Written
// from the app's caller (YLPhotoAssetFragment), with only what it uses.
package com.jfeinstein.jazzyviewpager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that turns its pages while they scroll: the tablet effect swings the two pages in
 * view about their vertical centre line, and fading blends one into the other. While disabled it
 * takes no touches, so only the app's own calls page it.
 */
class JazzyViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {

    /**
     * Only two effects here; JazzyViewPager's enum also has the cube, flip, stack, zoom, rotate
     * and accordion effects.
     */
    enum class TransitionEffect {
        Standard,
        Tablet,
    }

    /**
     * The page view of each position, filled by the adapter as it makes the pages, so the effect
     * finds the views by position. The caller reads it under this name.
     */
    @JvmField
    val M0 = HashMap<Int, Any>()

    private var transitionEffect = TransitionEffect.Standard
    private var fadeEnabled = false

    fun setTransitionEffect(effect: TransitionEffect) {
        transitionEffect = effect
    }

    fun setFadeEnabled(enabled: Boolean) {
        fadeEnabled = enabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return isEnabled && super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return isEnabled && super.onTouchEvent(ev)
    }

    override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
        super.onPageScrolled(position, offset, offsetPixels)
        val left = M0[position] as? View
        val right = M0[position + 1] as? View
        if (transitionEffect == TransitionEffect.Tablet) {
            // Only rotates each page here; JazzyViewPager's tablet effect also shifts each page
            // sideways to make up for its turn.
            left?.swing(TABLET_ANGLE * offset)
            right?.swing(-TABLET_ANGLE * (1 - offset))
        }
        if (fadeEnabled) {
            left?.alpha = 1 - offset
            right?.alpha = offset
        }
    }

    private fun View.swing(angle: Float) {
        pivotX = width / 2f
        pivotY = height / 2f
        rotationY = angle
    }

    private companion object {
        const val TABLET_ANGLE = 30f
    }
}
