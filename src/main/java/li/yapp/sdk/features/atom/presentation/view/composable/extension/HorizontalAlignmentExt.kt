/*
 * Maps the SDK's horizontal alignment onto Compose alignments and arrangements, optionally
 * combining it with a vertical alignment. Left and Right become Start and End, so in right-to-left
 * layouts they land on the opposite sides.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.extension

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment

/**
 * Right with Alignment.Bottom gives BottomEnd. Alignment.Vertical can be any implementation, and
 * every value other than the three standard constants throws IllegalArgumentException.
 */
internal fun HorizontalAlignment.composeAlignment(verticalAlignment: Alignment.Vertical): Alignment =
    when (verticalAlignment) {
        Alignment.Top ->
            when (this) {
                HorizontalAlignment.Left -> Alignment.TopStart
                HorizontalAlignment.Center -> Alignment.TopCenter
                HorizontalAlignment.Right -> Alignment.TopEnd
            }
        Alignment.CenterVertically ->
            when (this) {
                HorizontalAlignment.Left -> Alignment.CenterStart
                HorizontalAlignment.Center -> Alignment.Center
                HorizontalAlignment.Right -> Alignment.CenterEnd
            }
        Alignment.Bottom ->
            when (this) {
                HorizontalAlignment.Left -> Alignment.BottomStart
                HorizontalAlignment.Center -> Alignment.BottomCenter
                HorizontalAlignment.Right -> Alignment.BottomEnd
            }
        else -> throw IllegalArgumentException()
    }

/**
 * With no vertical alignment given, the content is vertically centered, so Left gives CenterStart.
 */
internal val HorizontalAlignment.composeAlignment: Alignment
    get() = composeAlignment(Alignment.CenterVertically)

/**
 * Used for the placement of a Row's children, following the same Start/End mapping as above.
 */
internal val HorizontalAlignment.composeArrangementHorizontal: Arrangement.Horizontal
    get() =
        when (this) {
            HorizontalAlignment.Left -> Arrangement.Start
            HorizontalAlignment.Center -> Arrangement.Center
            HorizontalAlignment.Right -> Arrangement.End
        }
