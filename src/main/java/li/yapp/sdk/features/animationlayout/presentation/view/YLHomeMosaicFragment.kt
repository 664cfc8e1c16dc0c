/*
 * The tiles hang in a vertical LinearLayout inside a clipping FrameLayout. onEntriesLoaded lays
 * out every entry's rows twice, and moveBy shifts the column up by offset, wrapped at the height
 * of one copy. Frames move the column through advance, drags through moveBy directly and flings
 * through flingSpeedRate. entryAt maps a tap back through offset to the tile under it.
 */
package li.yapp.sdk.features.animationlayout.presentation.view

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.listeners.MosaicTouchListener
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON

/**
 * The mosaic home: the entries' images as tiles of differing widths, two or three to a row, rising
 * up the screen without end. A drag or fling moves the tiles, a tap opens the tile's entry.
 */
class YLHomeMosaicFragment : YLHomeAutoAnimationFragment() {

    private var tiles: LinearLayout? = null
    /**
     * Pixels the column is shifted up, kept within 0 up to but not including one copy's height.
     */
    private var offset = 0f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        gestureDetector = GestureDetector(context, gestureListener)
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        return FrameLayout(context).apply {
            // Clips the column's overflow to the stage as it slides.
            clipChildren = true
            addView(column, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            setOnTouchListener(MosaicTouchListener(this@YLHomeMosaicFragment))
            tiles = column
        }
    }

    override fun onDestroyView() {
        tiles = null
        super.onDestroyView()
    }

    override fun onEntriesLoaded(entries: List<YLHomeJSON.Entry>) {
        val column = tiles ?: return
        column.removeAllViews()
        // Reset so that each new list starts at its first row.
        offset = 0f
        if (entries.isEmpty()) return
        // The rows are laid out twice, one after the other, so that the second copy fills the
        // screen while the first scrolls off and the movement wraps without a gap.
        repeat(2) { addRows(column, entries) }
    }

    private fun addRows(column: LinearLayout, entries: List<YLHomeJSON.Entry>) {
        // Rows are a third of the screen width tall: 360 pixels on a 1080-wide screen.
        val rowHeight = (resources.displayMetrics.widthPixels / 3f).toInt()
        var index = 0
        var row = 0
        while (index < entries.size) {
            // Rows alternate two and three tiles, and the last row takes what is left: 6 entries
            // give rows of 2, 3 and 1, and 4 entries give 2 and 2.
            val count = minOf(if (row % 2 == 0) 2 else 3, entries.size - index)
            val line = LinearLayout(requireContext()).apply { orientation = LinearLayout.HORIZONTAL }
            for (i in 0 until count) {
                val entry = entries[index + i]
                // The first tile of a two-tile row is twice as wide as the second.
                val weight = if (count == 2 && i == 0) 2f else 1f
                val tile = imageViewFor(entry).also { it.tag = entry }
                line.addView(tile, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight))
            }
            column.addView(line, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight))
            index += count
            row++
        }
    }

    override fun advance(rate: Double) {
        moveBy(0f, (BASE_PIXELS_PER_FRAME * rate).toFloat())
    }

    override fun moveBy(distanceX: Float, distanceY: Float) {
        val column = tiles ?: return
        // Both copies are identical, so half the column's height is exactly one copy; before
        // layout it is 0 and nothing moves.
        val period = column.height / 2f
        if (period <= 0f) return
        // Wraps both ways: period 600, offset 590 and distance 20 give 10; offset 5 and distance
        // -20 give 585.
        offset = ((offset + distanceY) % period + period) % period
        column.translationY = -offset
    }

    /**
     * An upward fling has a negative velocityY, so -2000 gives rate 4 and keeps the tiles rising.
     */
    override fun flingSpeedRate(velocityX: Float, velocityY: Float): Double =
        -velocityY / FLING_PIXELS_PER_RATE

    override fun entryAt(x: Float, y: Float): YLHomeJSON.Entry? {
        val column = tiles ?: return null
        // Undoes the shift: a tap at y 100 with offset 250 lands at 350 in the column.
        val contentY = y + offset
        for (r in 0 until column.childCount) {
            val line = column.getChildAt(r) as? ViewGroup ?: continue
            if (contentY < line.top || contentY >= line.bottom) continue
            for (t in 0 until line.childCount) {
                val tile = line.getChildAt(t)
                if (x >= tile.left && x < tile.right) return tile.tag as? YLHomeJSON.Entry
            }
        }
        return null
    }

    companion object {
        private const val BASE_PIXELS_PER_FRAME = 1.0
        private const val FLING_PIXELS_PER_RATE = 500.0
    }
}
