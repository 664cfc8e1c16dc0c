/*
 * Lets descendants read the enclosing scroll container's state. With no provider, readers get zero
 * bounds and never see a scroll in progress.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.util

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.geometry.Rect

internal val LocalAtomScrollableContainerState: ProvidableCompositionLocal<AtomScrollableContainerState> = compositionLocalOf {
    object: AtomScrollableContainerState {
        override val containerBoundsInWindow: Rect = Rect.Zero
        override val isScrollInProgress: Boolean = false
    }
}
