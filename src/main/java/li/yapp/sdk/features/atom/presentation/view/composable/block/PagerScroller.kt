/*
 * Moves a Compose pager one item forward or back by animating a pixel distance, then snaps away
 * any leftover fractional offset. Each direction computes its distance from the current page
 * offset fraction, item width and spacing, then launches a delayed snap job. That job is stored in
 * shared state, so a later call cancels any snap still pending.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

data class PagerScroller(
    val pagerState: PagerState,
    val itemWidthPx: Float,
    val itemSpacingPx: Float,
    val durationMillis: Int
) {
    private var scrollJob: kotlinx.coroutines.Job? = null
    suspend fun animateScrollToNext() {
        scrollJob?.cancel()
        // Covers the rest of the current item plus one gap; with fraction 0.25, width 300 and
        // spacing 16 this gives 0.75*300+16 = 241 px forward.
        val scrollAmount = (1f - pagerState.currentPageOffsetFraction) * itemWidthPx + itemSpacingPx
        pagerState.animateScrollBy(scrollAmount, animationSpec = tween(durationMillis = durationMillis))

        // The call does not return until the launched snap job finishes, so the caller waits for
        // the animation plus this delay.
        coroutineScope {
            scrollJob = launch {
                delay(durationMillis.toLong())
                // Snap back onto the current page if the animation left a partial offset
                if(kotlin.math.abs(pagerState.currentPageOffsetFraction) > 0) {
                    val targetPage = pagerState.currentPage
                    pagerState.scrollToPage(targetPage, 0f)
                }
            }
        }
    }

    suspend fun animateScrollToPrev() {
        scrollJob?.cancel()
        // Mirrors the forward distance but negative; with fraction -0.2, width 300 and spacing 16
        // this gives -(0.8*300+16) = -256 px.
        val scrollAmount = -((pagerState.currentPageOffsetFraction + 1f) * itemWidthPx + itemSpacingPx)
        pagerState.animateScrollBy(scrollAmount, animationSpec = tween(durationMillis = durationMillis))

        coroutineScope {
            scrollJob = launch {
                delay(durationMillis.toLong())
                // Snap back onto the current page if the animation left a partial offset
                if(kotlin.math.abs(pagerState.currentPageOffsetFraction) > 0) {
                    val targetPage = pagerState.currentPage
                    pagerState.scrollToPage(targetPage, 0f)
                }
            }
        }
    }
}
