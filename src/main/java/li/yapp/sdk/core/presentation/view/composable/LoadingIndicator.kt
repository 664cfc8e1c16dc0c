/*
 * Plays a Lottie animation in an endless loop, tinted to one color and sized from a
 * LoadingIndicatorSize. The composition loads asynchronously and is read through a state delegate,
 * so the animation recomposes once it is ready. Every parameter has a default, so callers override
 * only what differs.
 */
package li.yapp.sdk.core.presentation.view.composable

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import li.yapp.sdk.R

@Composable
internal fun LoadingIndicator(
    loadingAnimationSpecification: LottieCompositionSpec = LottieCompositionSpec.RawRes(R.raw.lottie_loading_screen_indicator),
    tintColor: Color = Color.White,
    size: LoadingIndicatorSize = LoadingIndicatorSize.FullScreen,
) {
    // The delegated property is null until the spec has loaded, and reading it subscribes this
    // function to that change.
    val composition by rememberLottieComposition(spec = loadingAnimationSpecification)
    LottieAnimation(
        composition = composition,
        modifier = Modifier.size(size.size),
        iterations = LottieConstants.IterateForever,
        dynamicProperties = rememberLottieDynamicProperties(
            rememberLottieDynamicProperty(
                property = LottieProperty.COLOR_FILTER,
                value = PorterDuffColorFilter(
                    tintColor.toArgb(),
                    PorterDuff.Mode.SRC_ATOP
                ),
                keyPath = *arrayOf("**")
            )
        ),
    )
}

@Preview
@Composable
private fun Preview() {
    // The preview passes the default values explicitly.
    LoadingIndicator(
        loadingAnimationSpecification = LottieCompositionSpec.RawRes(R.raw.lottie_loading_screen_indicator),
        tintColor = Color.White,
        size = LoadingIndicatorSize.FullScreen,
    )
}
