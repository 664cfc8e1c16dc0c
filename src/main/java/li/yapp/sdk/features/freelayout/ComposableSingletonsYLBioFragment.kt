/*
 * Stores two composable lambdas in an object so each is created once and reused: a loading screen
 * with a navigation bar, and that same lambda wrapped in YappliTheme.
 */
package li.yapp.sdk.features.freelayout

import androidx.compose.runtime.Composable
import li.yapp.sdk.core.presentation.view.composable.LoadingScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme

internal object ComposableSingletonsYLBioFragment {
    internal val loadingScreen: @Composable () -> Unit = {
        LoadingScreen(LoadingScreenType.ScreenWithNavigationBar)
    }

    internal val themedLoadingScreen: @Composable () -> Unit = {
        YappliTheme(content = loadingScreen)
    }
}
