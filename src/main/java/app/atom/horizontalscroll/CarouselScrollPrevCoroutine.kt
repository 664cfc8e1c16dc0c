/*
 * Animates the carousel to its previous page, and does nothing while the scroller state holds
 * null.
 */
package app.atom.horizontalscroll

import androidx.compose.runtime.MutableState
import li.yapp.sdk.features.atom.presentation.view.composable.block.PagerScroller

suspend fun CarouselScrollPrevCoroutine(scrollerState: MutableState<PagerScroller?>) {
    scrollerState.value?.animateScrollToPrev()
}
