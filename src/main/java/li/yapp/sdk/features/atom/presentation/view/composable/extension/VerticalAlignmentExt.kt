/*
 * Maps the SDK's vertical alignment onto the Compose box alignment, row alignment and column
 * arrangement types.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.extension

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment

/**
 * This is a full two-dimensional alignment, so content is always horizontally centered; for
 * example, Top gives TopCenter.
 */
internal val VerticalAlignment.composeAlignment: Alignment
    get() =
        when (this) {
            VerticalAlignment.Top -> Alignment.TopCenter
            VerticalAlignment.Center -> Alignment.Center
            VerticalAlignment.Bottom -> Alignment.BottomCenter
        }

/**
 * The one-axis form, as Row expects for its children; HorizontalAlignment.composeAlignment accepts
 * these same three values.
 */
internal val VerticalAlignment.composeAlignmentVertical: Alignment.Vertical
    get() =
        when (this) {
            VerticalAlignment.Top -> Alignment.Top
            VerticalAlignment.Center -> Alignment.CenterVertically
            VerticalAlignment.Bottom -> Alignment.Bottom
        }

/**
 * This is a Column arrangement, so it positions the whole stack of children along the vertical
 * axis.
 */
internal val VerticalAlignment.composeArrangementVertical: Arrangement.Vertical
    get() =
        when (this) {
            VerticalAlignment.Top -> Arrangement.Top
            VerticalAlignment.Center -> Arrangement.Center
            VerticalAlignment.Bottom -> Arrangement.Bottom
        }
