/*
 * Builds a vertically scrolling column of image panels for the home entries, and shifts each image
 * inside its panel as the column scrolls. onCreateView creates the GestureDetector, the ScrollView
 * and its LinearLayout. onEntriesLoaded fills the column and runs applyParallax after layout; the
 * scroll listener reruns it on every scroll change. Drags and flings fed to the detector move the
 * ScrollView, and a tap opens touchedEntry. onDestroyView clears the view references, and each
 * step returns early while they are null.
 */
package li.yapp.sdk.features.animationlayout.presentation.view

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import app.ui.listeners.VerticalEntryTouchListener
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON

/**
 * The vertical home: the entries' images stacked down the screen, each image sliding more slowly
 * than its panel as the stack scrolls (parallax). The panels' touches go to [gestureDetector]: a
 * drag or fling scrolls the stack, a tap opens the panel's entry ([touchedEntry]).
 */
class YLHomeVerticalFragment : YLHomeBaseFragment() {

    /**
     * Created in onCreateView. Because it is lateinit, reading it before then throws.
     */
    lateinit var gestureDetector: GestureDetector

    /**
     * The entry of the panel the current touch started on.
     */
    @JvmField
    var touchedEntry: YLHomeJSON.Entry? = null

    private var scrollView: ScrollView? = null
    private var panels: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true makes onTouchEvent report the down as consumed.
            override fun onDown(e: MotionEvent): Boolean = true

            // distanceY is the previous y minus the current y. A finger moving up 20 px gives 20,
            // which raises scrollY by 20; toInt() drops any fraction.
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                scrollView?.scrollBy(0, distanceY.toInt())
                return true
            }

            // A finger flung upward has a negative velocityY, while fling() scrolls toward the
            // bottom for positive values, hence the minus sign.
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                scrollView?.fling(-velocityY.toInt())
                return true
            }

            // Does nothing while touchedEntry is null.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                touchedEntry?.let { openEntry(it) }
                return true
            }
        })
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        panels = column
        return ScrollView(context).also {
            it.addView(column)
            // Every scroll change repositions all images, whether it comes from a drag, a fling or
            // layout.
            it.setOnScrollChangeListener { _, _, _, _, _ -> applyParallax() }
            scrollView = it
        }
    }

    /**
     * Cleared so the fragment holds no views after destruction; the detector callbacks and
     * applyParallax then do nothing.
     */
    override fun onDestroyView() {
        scrollView = null
        panels = null
        super.onDestroyView()
    }

    override fun onEntriesLoaded(entries: List<YLHomeJSON.Entry>) {
        // Entries that arrive while there is no view are dropped.
        val column = panels ?: return
        // Cleared first, so a second load replaces the panels instead of adding to them.
        column.removeAllViews()
        // Panel height is 0.6 of the screen width. A 1080 px wide screen gives 648 px panels and
        // 842 px images (648 × 1.3, truncated).
        val height = (resources.displayMetrics.widthPixels * PANEL_HEIGHT_RATIO).toInt()
        entries.forEach { entry ->
            val image = imageViewFor(entry)
            val panel = FrameLayout(requireContext()).apply {
                clipChildren = true
                // The image is taller than its panel by the parallax range, so that sliding it
                // never shows the panel's edge.
                addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (height * (1 + PARALLAX)).toInt()))
                setOnTouchListener(VerticalEntryTouchListener(this@YLHomeVerticalFragment, entry))
            }
            column.addView(panel, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        }
        // Posted so it runs after layout, when panel tops and the scroll view's height are known;
        // before layout that height is 0 and applyParallax returns at once.
        column.post { applyParallax() }
    }

    /**
     * Slides each panel's image by where the panel is on the screen: at the top of the screen the
     * image shows its top, at the bottom its bottom.
     */
    private fun applyParallax() {
        val scrollView = scrollView ?: return
        val column = panels ?: return
        val screenHeight = scrollView.height.takeIf { it > 0 } ?: return
        for (i in 0 until column.childCount) {
            // Each child is a FrameLayout panel added in onEntriesLoaded, with the image as its
            // first child.
            val panel = column.getChildAt(i) as ViewGroup
            val image = panel.getChildAt(0) ?: continue
            // The panel's top relative to the visible top, measured in screen heights and clamped.
            // It is -1 for a panel a screen or more above, 0 at the top and 1 a screen or more
            // below.
            val position = ((panel.top - scrollView.scrollY).toFloat() / screenHeight).coerceIn(-1f, 1f)
            // Maps position -1..1 to a shift of 0..-0.3 × panel height, which is exactly the
            // image's extra height. Example: a 648 px panel at position 0.5 gives -(1.5 / 2) × 648
            // × 0.3 ≈ -146 px.
            image.translationY = -(position + 1) / 2 * panel.height * PARALLAX
        }
    }

    companion object {
        private const val PANEL_HEIGHT_RATIO = 0.6
        private const val PARALLAX = 0.3f
    }
}
