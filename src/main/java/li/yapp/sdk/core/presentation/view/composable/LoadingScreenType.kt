/*
 * Pairs each placement with the indicator size drawn for it; the size is internal, so code outside
 * this module cannot read it.
 */
package li.yapp.sdk.core.presentation.view.composable

/**
 * Where a loading screen is shown, which decides the size of its indicator.
 */
enum class LoadingScreenType(internal val indicatorSize: LoadingIndicatorSize) {
    FullScreen(LoadingIndicatorSize.FullScreen),
    ScreenWithNavigationBar(LoadingIndicatorSize.ScreenWithNavigationBar),
}
