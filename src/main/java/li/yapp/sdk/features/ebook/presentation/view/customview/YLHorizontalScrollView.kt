package li.yapp.sdk.features.ebook.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class YLHorizontalScrollView(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs){

    var delegate: YLHorizontalScrollViewDelegate? = null

    private var pageWidth: Float = 0f
    private var pagePosition: Float = 0f

    private var dragging: Boolean = false

    // Left empty so the built-in scroller does not animate the view
    override fun computeScroll() {  }

    fun enablePaging(itemWidth: Float) {
        pageWidth = itemWidth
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
                    // Fractional page index, e.g. scrollX 750 with pageWidth 300 gives 2.5; with
                    // pageWidth still 0 the result is infinite or NaN.
                    pagePosition = (scrollX / pageWidth)
                    scrollToPage(pagePosition)
                }
                dragging = false
            }
            else -> {
            }
        }
        // Always passes the event on, so the base class still handles flings and its own drag
        // tracking.
        return super.onTouchEvent(e)
    }

    fun scrollToPage(page: Float)  {
        // Rounds to the nearest page, with an exact half going down: 2.5 lands on page 2, 2.6 on
        // page 3.
        val position: Float = if (page - page.toInt() > 0.5) {
            (page + 1).toInt() * pageWidth
        } else {
            page.toInt() * pageWidth
        }

        val x = position.toInt()
        val y: Int = 0

        this.scrollTo(x, y)
        // Reports the whole page index actually scrolled to, not the fractional drag position.
        delegate?.onHorizontalScrollPageChanged((position / pageWidth).toInt())

    }
}
