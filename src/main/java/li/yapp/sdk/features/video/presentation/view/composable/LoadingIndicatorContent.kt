package li.yapp.sdk.features.video.presentation.view.composable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicator
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicatorSize

internal object LoadingIndicatorContent {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Shows a fixed 32dp indicator tinted white; the visibility scope is accepted so it can
        // serve as animated content but is not used.
        LoadingIndicator(
            tintColor = Color.White,
            size = LoadingIndicatorSize.Custom(32.dp),
        )
    }
}
