/*
 * Converts between dp and pixels with the current composition's density; the second function
 * returns the dp result as a plain Float.
 */
package li.yapp.sdk.core.presentation.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun convertDpToPixel(dp: Dp): Float {
    return with(LocalDensity.current) { dp.toPx() }
}

@Composable
fun convertPixelToDp(dp: Float): Float {
    return with(LocalDensity.current) { dp.toDp().value }
}
