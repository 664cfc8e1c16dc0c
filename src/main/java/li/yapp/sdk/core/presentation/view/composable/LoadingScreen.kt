/*
 * Fills the available space and centers a single LoadingIndicator. Its tint is the list title
 * color from the design settings, and its size is the indicatorSize of the given
 * LoadingScreenType.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.compose.LottieCompositionSpec
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings

@Composable
internal fun LoadingScreen(
    type: LoadingScreenType,
) {
    val applicationDesignSettings = LocalApplicationDesignSettings.current
    // The tint uses the list title color, whereas ErrorScreen uses the list body text color.
    val titleColor = Color(applicationDesignSettings.list.titleColor)

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The Box centers the indicator, so the indicator's size only sets how large it is, not
        // where it sits.
        LoadingIndicator(
            loadingAnimationSpecification = LottieCompositionSpec.RawRes(R.raw.lottie_loading_screen_indicator),
            tintColor = titleColor,
            size = type.indicatorSize,
        )
    }
}

@Preview
@Composable
private fun Preview() {
    LoadingScreen(type = LoadingScreenType.FullScreen)
}
