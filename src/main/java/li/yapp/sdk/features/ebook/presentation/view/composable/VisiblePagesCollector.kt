/*
 * Turns each list of visible lazy-list items into a reported page range. While alignment is
 * pending, it scrolls once to the requested page after a layout that starts at item 0, then skips
 * emissions until that page comes first. After that, barely visible edge items are dropped from
 * the reported range.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState

private class VisiblePagesCollector(
    private val delayMillis: Int,
    private val listState: LazyListState,
    private val pageIndex: Int,
    private val threshold: Float,
    private val onPageChanged: (BookReaderPageState) -> Unit,
    private val shouldAlign: MutableState<Boolean>,
    private val isScrolling: MutableState<Boolean>,
    private val viewportHeight: State<Int>,
) : FlowCollector<List<LazyListItemInfo>> {
    override suspend fun emit(value: List<LazyListItemInfo>) {
        if (value.isEmpty()) return

        // On the first layout from the top, jump once to the requested page.
        if (shouldAlign.value && value.first().index == 0 && !isScrolling.value) {
            // This flag is set first so that later layouts starting at item 0 skip this branch,
            // and this collector never clears it.
            isScrolling.value = true
            delay(delayMillis.toLong())
            listState.scrollToItem(pageIndex, 0)
            return
        }

        // Alignment finishes only when the requested page is the first visible item.
        if (isScrolling.value && shouldAlign.value && pageIndex == value.first().index) {
            shouldAlign.value = false
        } else if (shouldAlign.value) {
            return
        }

        // Items showing less than the threshold at either edge are not counted as visible.
        val firstVisible = value.first()
        val firstVisibleItemOffset = firstVisible.offset + firstVisible.size < threshold
        val lastVisible = value.last()
        val bottomVisibleItemOffset = viewportHeight.value - lastVisible.offset < threshold
        // This is false when only one item is visible. Otherwise it is true when the second item's
        // visible part exceeds the first item's visible bottom plus the threshold.
        val secondVisibleItemCut =
            value.getOrNull(1)?.let {
                firstVisible.offset + firstVisible.size + threshold <
                    min(viewportHeight.value - it.offset, it.size)
            } ?: false

        // Example with threshold 100 and viewport 2000: item 3 at -950 with size 1000, item 4 at
        // 50 with size 1000, and item 5 at 1950 give start 4 and end 4.
        val startVisible =
            if (firstVisibleItemOffset && secondVisibleItemCut) value.first().index + 1
            else value.first().index
        val endVisible =
            if (bottomVisibleItemOffset) value.last().index - 1 else value.last().index
        // This uses the same rule as startVisible, so selectedPosition always equals firstPage.
        val currentPage =
            if (firstVisibleItemOffset && secondVisibleItemCut) value.first().index + 1
            else value.first().index

        onPageChanged(
            BookReaderPageState(
                firstPage = startVisible,
                lastPage = endVisible,
                selectedPosition = currentPage,
            )
        )
    }
}
