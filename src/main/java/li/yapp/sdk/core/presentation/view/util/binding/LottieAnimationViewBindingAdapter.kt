/*
 * Lets layouts tint a whole Lottie animation with one colour through a binding attribute.
 */
package li.yapp.sdk.core.presentation.view.util.binding

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath

/**
 * Paints every layer of the animation in [color].
 */
@BindingAdapter("tintColor")
fun LottieAnimationView.setTintColor(color: Int) {
    // The "**" key path matches every layer. SRC_ATOP keeps each layer's own transparency and
    // replaces its colour.
    addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) {
        PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}
