/*
 * An Animation that moves a view by interpolating its left and top margins between the start and
 * end values, and sets the right and bottom margins to the negatives of those values. reverse()
 * builds the mirrored run with the same duration.
 */
package li.yapp.sdk.core.presentation.animation

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * マージンを変化させる Animation.
 *
 * @param view 対象となる View.
 * @param startX 開始位置のマージン（X軸）
 * @param endX 終了位置のマージン（X軸）
 * @param startY 開始位置のマージン（Y軸）
 * @param endY 終了位置のマージン（Y軸）
 */
class MarginAnimation(
    private val view: View,
    private val startX: Int,
    private val endX: Int,
    private val startY: Int,
    private val endY: Int,
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // Linear interpolation, truncated by toInt: startX 0, endX 100 and interpolatedTime 0.25
        // give x = 25.
        val x = ((endX - startX) * interpolatedTime + startX).toInt()
        val y = ((endY - startY) * interpolatedTime + startY).toInt()
        // This cast throws if the view's layoutParams are not MarginLayoutParams.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(x, y, -x, -y)

        view.layoutParams = params
        view.requestLayout()
    }

    /**
     * 開始位置と終了位置を入れ替えた Animation を生成する.
     */
    fun reverse(): MarginAnimation {
        val animation = MarginAnimation(view, endX, startX, endY, startY)
        animation.duration = duration
        return animation
    }

    override fun willChangeBounds(): Boolean = true
}
