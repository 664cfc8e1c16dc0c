/*
 * Describes how a background is drawn; it is used for input fields in their normal, focused and
 * error states.
 */
package li.yapp.sdk.features.form2.domain.entity.appearance

import androidx.annotation.ColorInt

/**
 * 背景の形：塗りの色、角丸、枠線、押下時の波紋
 *
 * [corners] は角丸にする角で、既定はすべての角です。
 */
data class BackgroundShapeAppearance(
    @ColorInt val color: Int,
    val cornerRadius: CornerRadius,
    val strokeLineStyle: LineAppearance,
    val rippleColor: LineAppearance,
    val corners: Set<Corner> = Corner.entries.toSet(),
) {
    /**
     * Pixel is the only case, so a radius is always a fixed px value.
     */
    sealed class CornerRadius {
        /** 半径を px で指定します */
        data class Pixel(val radius: Int) : CornerRadius()
    }

    enum class Corner {
        TopLeft, TopRight, BottomRight, BottomLeft
    }
}
