/*
 * Merges a separate vertical and horizontal alignment into one two-dimensional Alignment. Both
 * infix combineWith forms forward to combineAlignments with the arguments ordered, so Top
 * combineWith End and End combineWith Top both give TopEnd.
 */
package li.yapp.sdk.core.presentation.view.composable.extension

import androidx.compose.ui.Alignment

internal infix fun Alignment.Vertical.combineWith(horizontalAlignment: Alignment.Horizontal) : Alignment {
    return combineAlignments(this, horizontalAlignment)
}

internal infix fun Alignment.Horizontal.combineWith(verticalAlignment: Alignment.Vertical) : Alignment {
    return combineAlignments(verticalAlignment, this)
}

/**
 * Only the three standard values on each axis are recognised, matched by equality. Any other
 * value, such as a bias-based alignment, throws IllegalArgumentException, so the only results are
 * the nine TopStart to BottomEnd constants.
 */
internal fun combineAlignments(vertical: Alignment.Vertical, horizontal: Alignment.Horizontal) : Alignment {
    return when {
        vertical == Alignment.Top -> {
            when (horizontal) {
                Alignment.Start -> Alignment.TopStart
                Alignment.CenterHorizontally -> Alignment.TopCenter
                Alignment.End -> Alignment.TopEnd
                else -> throw IllegalArgumentException()
            }
        }
        vertical == Alignment.CenterVertically -> {
            when (horizontal) {
                Alignment.Start -> Alignment.CenterStart
                Alignment.CenterHorizontally -> Alignment.Center
                Alignment.End -> Alignment.CenterEnd
                else -> throw IllegalArgumentException()
            }
        }
        vertical == Alignment.Bottom -> {
            when (horizontal) {
                Alignment.Start -> Alignment.BottomStart
                Alignment.CenterHorizontally -> Alignment.BottomCenter
                Alignment.End -> Alignment.BottomEnd
                else -> throw IllegalArgumentException()
            }
        }
        else -> throw IllegalArgumentException()
    }
}
