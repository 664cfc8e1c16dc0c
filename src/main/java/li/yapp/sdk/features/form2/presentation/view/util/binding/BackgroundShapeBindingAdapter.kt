/*
 * Builds a view background from one or two shape appearances: each becomes a GradientDrawable with
 * fill, optional stroke and per-corner radii, a second one is swapped in through a
 * StateListDrawable, and a RippleDrawable wraps the result unless the ripple colour is fully
 * transparent.
 */
package li.yapp.sdk.features.form2.presentation.view.util.binding

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import androidx.databinding.BindingAdapter
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance

/**
 * [appearance] の形（色・角丸・枠線）を背景にする
 *
 * [alternativeShapeAppearance] があれば、選択中・フォーカス中はその形にします。押下時の波紋は [appearance] の rippleColor
 * の色（透明なら波紋なし）です。
 */
@BindingAdapter(value = ["backgroundShape", "alternativeBackgroundShape"], requireAll = false)
fun View.setBackgroundShape(
    appearance: BackgroundShapeAppearance?,
    alternativeShapeAppearance: BackgroundShapeAppearance? = null,
) {
    if (appearance == null) {
        background = null
        return
    }
    val normal = appearance.toDrawable()
    val content: Drawable = if (alternativeShapeAppearance == null) {
        normal
    } else {
        val alternative = alternativeShapeAppearance.toDrawable()
        // States are tried in the order added, and the empty set matches any state, so the normal
        // shape has to come last.
        StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_selected), alternative)
            addState(intArrayOf(android.R.attr.state_focused), alternative)
            addState(intArrayOf(), normal)
        }
    }
    background = if (Color.alpha(appearance.rippleColor.color) != 0) {
        // The third argument is a separate drawable of the normal shape, used as the mask that
        // bounds the ripple.
        RippleDrawable(ColorStateList.valueOf(appearance.rippleColor.color), content, appearance.toDrawable())
    } else {
        content
    }
}

private fun BackgroundShapeAppearance.toDrawable(): GradientDrawable =
    GradientDrawable().apply {
        setColor(color)
        if (strokeLineStyle.width > 0) setStroke(strokeLineStyle.width, strokeLineStyle.color)
        // Only a Pixel radius rounds corners; any other kind leaves them square. Corners {TopLeft,
        // BottomRight} with radius 8 give cornerRadii [8,8,0,0,8,8,0,0]: an x and a y radius per
        // corner, clockwise from top left.
        val radius = (cornerRadius as? BackgroundShapeAppearance.CornerRadius.Pixel)?.radius?.toFloat() ?: 0f
        fun r(corner: BackgroundShapeAppearance.Corner) = if (corner in corners) radius else 0f
        val topLeft = r(BackgroundShapeAppearance.Corner.TopLeft)
        val topRight = r(BackgroundShapeAppearance.Corner.TopRight)
        val bottomRight = r(BackgroundShapeAppearance.Corner.BottomRight)
        val bottomLeft = r(BackgroundShapeAppearance.Corner.BottomLeft)
        cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    }
