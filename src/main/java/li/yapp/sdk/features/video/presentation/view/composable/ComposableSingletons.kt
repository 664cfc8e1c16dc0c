/*
 * Keeps one shared composable lambda that draws the loading indicator inside an
 * animated-visibility scope, so it is reused rather than rebuilt.
 */
package li.yapp.sdk.features.video.presentation.view.composable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object ComposableSingletons {

    object VideoPlayerScreenKt {

        internal val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
            LoadingIndicatorContent(this)
        }
    }

}
