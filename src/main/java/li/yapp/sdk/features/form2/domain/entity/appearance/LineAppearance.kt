package li.yapp.sdk.features.form2.domain.entity.appearance

import androidx.annotation.ColorInt

/** 線の太さ（px）と色 */
data class LineAppearance(
    val width: Int,
    @ColorInt val color: Int,
)
