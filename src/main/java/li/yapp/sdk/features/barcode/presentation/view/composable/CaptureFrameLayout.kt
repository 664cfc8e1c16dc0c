/*
 * Geometry of the square scan frame; the width comes from the screen's pixels less both side
 * offsets, and the height reuses it.
 */
package li.yapp.sdk.features.barcode.presentation.view.composable

import android.util.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Where the reading frame sits on a screen of screenSize pixels: offsets from the top and the
 * sides; the frame is square, as wide as the screen less the side offsets.
 */
data class CaptureFrameLayout(
    val topOffset: Dp,
    val startOffset: Dp,
    val endOffset: Dp,
    val screenSize: Size,
) {
    /**
     * Converts pixels to dp with the given density before subtracting: a 1080 px screen at density
     * 3 with 16 dp on each side gives 328 dp.
     */
    fun getContentWidth(density: Density): Dp =
        with(density) { screenSize.width.toDp() } - startOffset - endOffset

    fun getContentHeight(density: Density): Dp = getContentWidth(density)
}
