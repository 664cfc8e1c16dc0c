/*
 * Fixed indicator sizes: 56dp for FullScreen and Dialog, 36dp with a navigation bar, or any
 * caller-chosen Dp.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal sealed class LoadingIndicatorSize(val size: Dp) {
    object FullScreen : LoadingIndicatorSize(56.dp)

    object Dialog : LoadingIndicatorSize(56.dp)

    object ScreenWithNavigationBar : LoadingIndicatorSize(36.dp)

    class Custom(size: Dp) : LoadingIndicatorSize(size)
}
