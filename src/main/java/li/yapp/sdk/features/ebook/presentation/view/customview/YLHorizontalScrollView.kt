/*
 * Horizontal scroll view that snaps to whole pages. setItemTitles fills it with one title per
 * page, each one page wide, and sets the page width. When a drag ends, the scroll offset is turned
 * into a page number and passed to scrollToPage. scrollToPage rounds it, scrolls there, records
 * the page and tells the delegate. All page math divides by the page width, so enablePaging or
 * setItemTitles has to set it first.
 */
package li.yapp.sdk.features.ebook.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

class YLHorizontalScrollView(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs){

    var delegate: YLHorizontalScrollViewDelegate? = null

    /**
     * Width of one page in pixels. It is zero until enablePaging runs.
     */
    private var pageWidth: Float = 0f
    /**
     * Page index from the last snap; after scrollToPage it is always a whole number.
     */
    private var pagePosition: Float = 0f

    /**
     * Only a move sets this, so a plain tap has no move and causes no snap on release.
     */
    private var dragging: Boolean = false

    // Left empty so the built-in scroller does not animate the view
    override fun computeScroll() {  }

    fun enablePaging(itemWidth: Float) {
        pageWidth = itemWidth
    }

    /**
     * Shows one page per title, each as wide as this view (or the screen before layout); tapping a
     * title scrolls to its page.
     */
    fun setItemTitles(titles: List<String>) {
        removeAllViews()
        val itemWidth = if (width > 0) width else resources.displayMetrics.widthPixels
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        titles.forEachIndexed { index, title ->
            val titleView = TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                // Each title captures its own index, so tapping it scrolls to that title's page.
                setOnClickListener { scrollToPage(index.toFloat()) }
            }
            row.addView(titleView, LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        addView(row)
        enablePaging(itemWidth.toFloat())
    }

    fun getCurrentPage(): Int {
        return pagePosition.toInt()
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_MOVE -> {
                dragging = true
            }
            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    // Fractional page, e.g. scrollX 1500 with pageWidth 1000 gives 1.5.
                    pagePosition = (scrollX / pageWidth)
                    scrollToPage(pagePosition)
                }
                dragging = false
            }
            else -> {
            }
        }
        // The event still reaches the base class, so it keeps scrolling the view during the drag.
        return super.onTouchEvent(e)
    }

    fun scrollToPage(page: Float)  {
        // Rounds to the nearest page, with exactly .5 rounding down. For example, 1.5 gives x=1000
        // and 1.6 gives x=2000 when pageWidth is 1000.
        val position: Float = if (page - page.toInt() > 0.5) {
            (page + 1).toInt() * pageWidth
        } else {
            page.toInt() * pageWidth
        }

        val x = position.toInt()
        val y: Int = 0

        this.scrollTo(x, y)
        pagePosition = (position / pageWidth).toInt().toFloat()
        // The delegate hears about every snap, even one that lands on the same page.
        delegate?.onHorizontalScrollPageChanged((position / pageWidth).toInt())

    }
}
