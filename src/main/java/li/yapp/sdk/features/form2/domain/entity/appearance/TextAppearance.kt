/*
 * Text style in which each enum carries an Android view constant, so a view can apply it directly.
 */
package li.yapp.sdk.features.form2.domain.entity.appearance

import android.graphics.Typeface
import android.view.View
import androidx.annotation.ColorInt

/** 文字の色、大きさ（sp）、寄せ、太さ */
data class TextAppearance(
    @ColorInt val color: Int,
    val size: Float,
    val align: Align = Align.Left,
    val weight: Weight = Weight.Normal,
) {
    enum class Align(val viewTextAlign: Int) {
        /**
         * VIEW_START and VIEW_END follow the layout direction, so Left means the right side in a
         * right-to-left layout.
         */
        Left(View.TEXT_ALIGNMENT_VIEW_START),
        Center(View.TEXT_ALIGNMENT_CENTER),
        Right(View.TEXT_ALIGNMENT_VIEW_END),
    }

    enum class Weight(val viewStyle: Int) {
        Normal(Typeface.NORMAL),
        Bold(Typeface.BOLD),
    }
}
