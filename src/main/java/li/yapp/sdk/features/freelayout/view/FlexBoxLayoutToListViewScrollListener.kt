/*
 * Translates RecyclerView scroll events into AbsListView calls. Scroll states are mapped one to
 * one. Position updates are forwarded only when the first visible position, the visible count or
 * the item count changed since the last call.
 */
package li.yapp.sdk.features.freelayout.view

import android.widget.AbsListView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Passes the scrolling of a list laid out by a FlexboxLayoutManager to a listener made for list
 * views (such as Glide's ListPreloader): the first visible position, how many are visible and how
 * many there are. Lists with another layout manager pass nothing.
 */
class FlexBoxLayoutToListViewScrollListener(
    private val scrollListener: AbsListView.OnScrollListener,
) : RecyclerView.OnScrollListener() {

    /**
     * Starting at -1 makes the first onScrolled with a visible item always forward.
     */
    private var lastFirstVisible = -1
    private var lastVisibleCount = -1
    private var lastItemCount = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val listViewState = when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
            RecyclerView.SCROLL_STATE_SETTLING -> AbsListView.OnScrollListener.SCROLL_STATE_FLING
            else -> AbsListView.OnScrollListener.SCROLL_STATE_IDLE
        }
        // The listener receives null as the view, so it must not depend on one.
        scrollListener.onScrollStateChanged(null, listViewState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? FlexboxLayoutManager ?: return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        // A negative position means nothing is laid out, for instance in an empty list.
        if (firstVisible < 0) {
            return
        }
        // First visible 3 and last visible 7 give a count of 5.
        val visibleCount = layoutManager.findLastVisibleItemPosition() - firstVisible + 1
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        if (firstVisible != lastFirstVisible || visibleCount != lastVisibleCount || itemCount != lastItemCount) {
            scrollListener.onScroll(null, firstVisible, visibleCount, itemCount)
            lastFirstVisible = firstVisible
            lastVisibleCount = visibleCount
            lastItemCount = itemCount
        }
    }
}
