/*
 * The panels sit in one FrameLayout. placePanels derives each panel's position, scale, opacity and
 * depth from angle and the panel's index, and it runs on every layout change, load, frame and
 * drag. advance turns angle by a fixed step times the speed rate, and moveBy turns it by the
 * drag's share of the width. entryAt hit-tests the scaled panels and prefers the frontmost.
 */
package li.yapp.sdk.features.animationlayout.presentation.view

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.listeners.MultiFragmentTouchListener
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * The circle fade home: the entries' images on a turning circle, those at the front large and
 * opaque, those at the back small and fading out. A sideways drag or fling turns the circle, a tap
 * opens the entry in front of the others at that point.
 */
class YLHomeCircleFadeFragment : YLHomeAutoAnimationFragment() {

    private var stage: FrameLayout? = null
    /**
     * Radians the circle has turned; it grows without bound and is only used inside cos and sin.
     */
    private var angle = 0.0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        gestureDetector = GestureDetector(context, gestureListener)
        return FrameLayout(context).also {
            it.setOnTouchListener(MultiFragmentTouchListener(this, 0))
            // Places the panels again once the stage has a size, since placement before layout is
            // skipped.
            it.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> placePanels() }
            stage = it
        }
    }

    override fun onDestroyView() {
        stage = null
        super.onDestroyView()
    }

    override fun onEntriesLoaded(entries: List<YLHomeJSON.Entry>) {
        val stage = stage ?: return
        stage.removeAllViews()
        entries.forEach { entry ->
            val panel = imageViewFor(entry).also { it.tag = entry }
            stage.addView(panel, FrameLayout.LayoutParams(panelSize(stage), panelSize(stage)))
        }
        placePanels()
    }

    /**
     * Sized from the display, not the stage: 0.45 of the shorter side, so 486 pixels on a 1080 by
     * 1920 screen.
     */
    private fun panelSize(stage: View): Int =
        (min(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels) * PANEL_RATIO).toInt()

    /**
     * Puts each panel at its place on the circle for the current angle: its depth (1 in front, 0
     * at the back) sets its scale, its opacity and its drawing order.
     */
    private fun placePanels() {
        val stage = stage ?: return
        val count = stage.childCount
        // Before layout the width is 0, and every panel would collapse to the corner.
        if (count == 0 || stage.width == 0) return
        val radiusX = stage.width * RADIUS_RATIO
        // A third of the horizontal ratio, which flattens the path into a wide ellipse: 0.3 of the
        // width across, but 0.1 of the height up and down.
        val radiusY = stage.height * RADIUS_RATIO / 3
        for (i in 0 until count) {
            val panel = stage.getChildAt(i)
            // Panels are evenly spaced: with 4 panels at angle 0 they sit at 0, π/2, π and 3π/2,
            // with depths 1, 0.5, 0 and 0.5 and scales 1, 0.75, 0.5 and 0.75.
            val theta = angle + 2 * PI * i / count
            val depth = ((cos(theta) + 1) / 2).toFloat()
            panel.translationX = (stage.width / 2f + radiusX * sin(theta).toFloat()) - panel.layoutParams.width / 2f
            // cos is 1 at the front, so front panels sit lower on the stage than back ones.
            panel.translationY = (stage.height / 2f + radiusY * cos(theta).toFloat()) - panel.layoutParams.height / 2f
            panel.scaleX = MIN_SCALE + (1 - MIN_SCALE) * depth
            panel.scaleY = panel.scaleX
            panel.alpha = depth
            // Drawing order follows depth, so front panels cover the ones behind them.
            panel.translationZ = depth
        }
    }

    override fun advance(rate: Double) {
        // At rate 1, a full turn takes about 1257 frames (2π / 0.005).
        angle += BASE_RADIANS_PER_FRAME * rate
        placePanels()
    }

    override fun moveBy(distanceX: Float, distanceY: Float) {
        val stage = stage ?: return
        if (stage.width == 0) return
        // A drag across the full width turns the circle half a turn; a leftward drag gives a
        // positive distanceX and turns it back.
        angle -= distanceX / stage.width * PI
        placePanels()
    }

    /**
     * A fling of 1000 pixels a second gives rate 2.
     */
    override fun flingSpeedRate(velocityX: Float, velocityY: Float): Double =
        velocityX / FLING_PIXELS_PER_RATE

    override fun entryAt(x: Float, y: Float): YLHomeJSON.Entry? {
        val stage = stage ?: return null
        return (0 until stage.childCount)
            .map { stage.getChildAt(it) }
            .filter { panel ->
                val halfWidth = panel.layoutParams.width * panel.scaleX / 2
                val halfHeight = panel.layoutParams.height * panel.scaleY / 2
                val centerX = panel.translationX + panel.layoutParams.width / 2f
                val centerY = panel.translationY + panel.layoutParams.height / 2f
                x in (centerX - halfWidth)..(centerX + halfWidth) && y in (centerY - halfHeight)..(centerY + halfHeight)
            }
            .maxByOrNull { it.translationZ }
            ?.tag as? YLHomeJSON.Entry
    }

    companion object {
        private const val PANEL_RATIO = 0.45
        private const val RADIUS_RATIO = 0.3f
        private const val MIN_SCALE = 0.5f
        private const val BASE_RADIANS_PER_FRAME = 0.005
        private const val FLING_PIXELS_PER_RATE = 500.0
    }
}
