/*
 * Watches the pager's current page, converts each page position into an item position published
 * through pageIndex, and while auto scroll is on schedules a delayed advance to the next page. The
 * collect call keeps suspending until the calling coroutine is cancelled.
 */
package app.atom.horizontalscroll

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.block.PagerScroller
import li.yapp.sdk.features.atom.presentation.view.composable.block.pagePositionToItemPosition

suspend fun CarouselPageCollectCoroutine(scope: CoroutineScope, pagerState: PagerState, initialPage: Int, content: CarouselBlockViewBlueprint.Content, pageIndex: MutableState<Int>, autoScrollEnabled: MutableState<Boolean>, blueprint: CarouselBlockViewBlueprint, scrollerState: MutableState<PagerScroller?>) {
    snapshotFlow { pagerState.currentPage }
        .collect { pagePosition ->
            val itemPosition = pagePositionToItemPosition(pagePosition, initialPage, content.items.size)
            pageIndex.value = itemPosition

            // After the configured delay, advance to the next page if auto scroll is still on
            if (autoScrollEnabled.value) {
                // Launched in its own job so that collection keeps running during the wait, and
                // each page change starts another such job.
                scope.launch {
                    // The interval setting is in milliseconds.
                    delay(blueprint.animationSettings.intervalMillis.toLong())

                    // Checked again because auto scroll may be switched off, or the job cancelled,
                    // during the delay.
                    if (this.isActive && autoScrollEnabled.value) {
                        scrollerState.value?.animateScrollToNext()
                    }
                }
            }
        }
}
