// Stand-in for BlurView (com.eightbitlab.blurview): no registry here serves it. Written from the
// app's callers (Form2Fragment and its sending overlay), with only what they use.
package com.eightbitlab.blurview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A frame that shows what lies behind it softened. This stand-in has no RenderScript to blur
 * with, so once set up and enabled it lays a translucent veil over the area instead; its children
 * are drawn on top as with the real view.
 */
class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var blurEnabled = false
    private var blurRadius = 0f
    private var overlayColor = Color.TRANSPARENT

    init {
        setWillNotDraw(false)
    }

    /** Blurs the content of [rootView] that lies behind this view, with [algorithm]. */
    fun setupWith(rootView: ViewGroup, algorithm: BlurAlgorithm): BlurViewFacade {
        // rootView and algorithm are ignored: nothing behind the view is captured, and setup only
        // turns the veil on.
        blurEnabled = true
        return facade
    }

    private val facade = object : BlurViewFacade {
        override fun setBlurRadius(radius: Float): BlurViewFacade {
            blurRadius = radius
            invalidate()
            return this
        }

        override fun setBlurEnabled(enabled: Boolean): BlurViewFacade {
            blurEnabled = enabled
            invalidate()
            return this
        }

        override fun setOverlayColor(color: Int): BlurViewFacade {
            overlayColor = color
            invalidate()
            return this
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!blurEnabled) return
        // The stronger the blur, the less of the background shows through the veil.
        val alpha = (0x40 + blurRadius * 0x10).coerceAtMost(192f).toInt()
        canvas.drawColor(Color.argb(alpha, 0xFF, 0xFF, 0xFF))
        if (Color.alpha(overlayColor) != 0) canvas.drawColor(overlayColor)
    }
}

/** What setupWith gives back to go on setting the blur up. */
interface BlurViewFacade {
    fun setBlurRadius(radius: Float): BlurViewFacade

    fun setBlurEnabled(enabled: Boolean): BlurViewFacade

    fun setOverlayColor(color: Int): BlurViewFacade
}

/** How the background is blurred. */
interface BlurAlgorithm

/** The blur of the real library, done with RenderScript. */
class RenderScriptBlur(context: Context) : BlurAlgorithm
