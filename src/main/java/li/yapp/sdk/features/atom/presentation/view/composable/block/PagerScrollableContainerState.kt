/*
 * Reports a carousel pager as a scrollable container: scrolling counts as in progress while either
 * the pager or the outer container scrolls, and the bounds are those of the pager in the window.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState

class PagerScrollableContainerState(
    val pagerState: PagerState,
    val scrollState: AtomScrollableContainerState,
    containerBounds: MutableState<Rect>,
) : AtomScrollableContainerState {
    /**
     * Read once here, so later changes to the state do not reach this object.
     */
    val containerBounds: Rect = containerBounds.value

    override val containerBoundsInWindow: Rect get() = containerBounds

    override val isScrollInProgress: Boolean
        get() = pagerState.isScrollInProgress or scrollState.isScrollInProgress
}
