package li.yapp.sdk.features.video.presentation.view.composable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicator
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicatorSize

internal object LoadingIndicatorContent {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Shows a fixed 32-unit indicator on white; the visibility scope is accepted so it can
        // serve as animated content but is not used.
        LoadingIndicator(
            backgroundColor = Color.White,
            loadingIndicatorSize = LoadingIndicatorSize.Custom(32),
        )
    }
}
