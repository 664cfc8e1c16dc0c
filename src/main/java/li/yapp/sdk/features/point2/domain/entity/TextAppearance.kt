package li.yapp.sdk.features.point2.domain.entity

import androidx.annotation.ColorInt

/**
 * The look of a text of the card: colour, size in sp and style (android.graphics.Typeface's
 * NORMAL, BOLD, ...).
 */
data class TextAppearance(
    @ColorInt val color: Int,
    val size: Int,
    val style: Int,
)
