/*
 * Helpers for icons: one sets a drawable resource on an ImageView tinted with a single color, and
 * the other builds the oval zabuton backdrop.
 */
package li.yapp.sdk.core.presentation.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import li.yapp.sdk.R

object IconUtil {
    fun setIconImage(
        imageView: ImageView,
        @DrawableRes icon: Int,
        @ColorInt iconColor: Int,
    ) {
        imageView.setImageResource(
            icon,
        )
        // ColorStateList.valueOf applies the same tint in every view state.
        imageView.imageTintList = ColorStateList.valueOf(iconColor)
    }

    fun createZabuton(
        context: Context,
        alpha: Float,
        @ColorInt baseColor: Int = ContextCompat.getColor(
            context,
            R.color.zabuton_base_background_color,
        ),
    ): Drawable {
        return ShapeDrawable().apply {
            this.shape = OvalShape()
            // SRC_IN tints the oval's fill with the base color's RGB and the given alpha, which is
            // expected in 0..1; e.g. alpha 0.5 gives 127 after truncating 127.5.
            this.colorFilter = PorterDuffColorFilter(
                Color.argb(
                    (alpha * 255).toInt(),
                    Color.red(baseColor),
                    Color.green(baseColor),
                    Color.blue(baseColor)
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }
}
