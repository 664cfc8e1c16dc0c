/*
 * Exposes a scrolling container's bounds in the window and whether it is currently scrolling.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.util

import androidx.compose.ui.geometry.Rect

public interface AtomScrollableContainerState {
    public val containerBoundsInWindow: Rect
    public val isScrollInProgress: Boolean
}
