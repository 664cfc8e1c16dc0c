/*
 * Draws a rounded-rectangle band. An outer rounded rectangle has an inner one cut out of it by a
 * path difference, and only the area between them is painted. Each inner corner radius is the
 * outer radius minus the average gap of that corner's two sides, clamped at zero, so the band
 * keeps a similar curve when its sides differ in thickness.
 */
package li.yapp.sdk.core.presentation.view.composable.extension

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import kotlin.math.max

/**
 * By default each rectangle's size runs from its top-left to the canvas's bottom-right corner.
 * Inner coordinates use the same canvas space as the outer ones.
 */
internal fun DrawScope.drawDoubleRoundRect(
    color: Color,
    topLeft: Offset = Offset.Zero,
    size: Size = Size(this.size.width - topLeft.x, this.size.height - topLeft.y),
    cornerRadius: CornerRadius = CornerRadius.Zero,
    innerTopLeft: Offset = Offset.Zero,
    innerSize: Size = Size(this.size.width - innerTopLeft.x, this.size.height - innerTopLeft.y),
    brush: CornerRadius? = null,
    alpha: Float = 1.0f,
    style: DrawStyle = Fill,
    colorFilter: ColorFilter? = null,
    blendMode: BlendMode = DrawScope.DefaultBlendMode
) {

    val outterPath = Path()
    outterPath.addRoundRect(
        RoundRect(
            rect = Rect(
                offset = topLeft,
                size = size
            ),
            cornerRadius = cornerRadius
        )
    )

    val innerPath = Path()

    // These are the inner rectangle's raw coordinates, so they equal the left and top gaps only
    // when topLeft is zero.
    val startX = innerTopLeft.x
    val startY = innerTopLeft.y

    // Right and bottom gaps: outer right edge minus inner right edge. For example, outer x 0 width
    // 100 and inner x 4 width 90 give 100 − 94 = 6.
    val endX = size.width + topLeft.x - (innerSize.width + innerTopLeft.x)
    val endY = size.height + topLeft.y - (innerSize.height + innerTopLeft.y)

    // The pairs are left+top for top-left, top+right for top-right, right+bottom for bottom-right
    // and bottom+left for bottom-left. For example, left 4 and top 2 average to 3, so an outer
    // radius of 10 gives an inner top-left radius of 7.
    val radiusOfStartX = (startX + startY) / 2f
    val radiusOfStartY = (startY + endX) / 2f
    val radiusOfEndX = (endX + endY) / 2f
    val radiusOfEndY = (startX + endY) / 2f

    // Inner corners shrink by the average gap of the two adjoining sides
    innerPath.addRoundRect(
        RoundRect(
            rect = Rect(
                offset = innerTopLeft,
                size = innerSize,
            ),
            topLeft = CornerRadius(
                max(cornerRadius.x - radiusOfStartX, 0f),
                max(cornerRadius.y - radiusOfStartX, 0f)
            ),
            topRight = CornerRadius(
                max(cornerRadius.x - radiusOfStartY, 0f),
                max(cornerRadius.y - radiusOfStartY, 0f)
            ),
            bottomRight = CornerRadius(
                max(cornerRadius.x - radiusOfEndX, 0f),
                max(cornerRadius.y - radiusOfEndX, 0f)
            ),
            bottomLeft = CornerRadius(
                max(cornerRadius.x - radiusOfEndY, 0f),
                max(cornerRadius.y - radiusOfEndY, 0f)
            )
        )
    )

    val outPath = Path()
    // Difference keeps the part of the outer path not covered by the inner path. op reports
    // failure by returning false rather than by throwing.
    val isSucceed = outPath.op(outterPath, innerPath, PathOperation.Difference)
    if (!isSucceed) {
        throw IllegalArgumentException(
            "Path.combine() failed.  This may be due an invalid path; " +
                    "in particular, check for NaN values."
        )
    }

    // With the default Fill style the band is filled. A Stroke style would outline both the outer
    // and the inner contour.
    drawPath(
        path = outPath,
        color = color,
        alpha = alpha,
        style = style,
        colorFilter = colorFilter,
        blendMode = blendMode
    )
}
