package li.yapp.sdk.features.point2.domain.entity

import androidx.annotation.ColorInt

/**
 * The look of a text of the card: colour, size in sp, style (android.graphics.Typeface's NORMAL,
 * BOLD, ...) and alignment (android.view.Gravity's START, CENTER_HORIZONTAL, END).
 */
data class TextAppearance(
    @ColorInt val color: Int,
    val size: Float,
    val style: Int,
    val align: Int,
)
