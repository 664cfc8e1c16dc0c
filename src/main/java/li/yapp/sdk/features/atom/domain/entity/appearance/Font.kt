package li.yapp.sdk.features.atom.domain.entity.appearance

import li.yapp.sdk.core.domain.util.Sp

/**
 * A text colour (ARGB), size and typeface style (android.graphics.Typeface.NORMAL, BOLD, ITALIC or
 * BOLD_ITALIC).
 */
data class Font(
    val color: Int,
    val size: Sp,
    val typeface: Int,
)
