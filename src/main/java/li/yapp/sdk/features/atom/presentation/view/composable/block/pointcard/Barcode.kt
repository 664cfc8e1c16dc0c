/*
 * Draws a member's code as a CODE 128 barcode with the ZXing-based BarcodeEncoder. The card's Size
 * picks fixed dp dimensions that are turned into pixels, the bitmap is encoded once per text and
 * pixel size, and a failed encode is reported to New Relic and replaced by a blank bitmap of the
 * same size, so the white area keeps its place.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import android.graphics.Bitmap

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

import com.newrelic.agent.android.NewRelic

import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance

/**
 * The member's code as a CODE 128 barcode on white, as wide as the size asks; a code that can't
 * be drawn leaves the white area empty.
 */
@Composable
internal fun Barcode(
    text: String,
    size: PointCardItemAppearance.Size,
) {
    Box(
        modifier = Modifier.background(Color.White),
        contentAlignment = Alignment.TopStart,
    ) {
        val density = LocalDensity.current
        // Example: Medium at density 2.0 gives 480 by 136 pixels; toInt truncates, so Small at
        // 2.625 gives 525 by 147.
        val (width, height) = when (size) {
            PointCardItemAppearance.Size.Small -> listOf(200.dp, 56.dp)
            PointCardItemAppearance.Size.Medium -> listOf(240.dp, 68.dp)
            PointCardItemAppearance.Size.Large -> listOf(280.dp, 80.dp)
        }.map {
            with(density) { it.toPx().toInt() }
        }
        // Keyed on the pixel size as well as the text, so a density change encodes again rather
        // than reusing a bitmap of the old size.
        val bitmap = remember(text, width, height) {
            try {
                // encodeBitmap throws for text that CODE 128 cannot encode, which lands in the
                // catch below.
                BarcodeEncoder().encodeBitmap(text, BarcodeFormat.CODE_128, width, height)
            } catch (e: Exception) {
                // Reports the handled exception along with the text that failed to encode.
                NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-135", "data" to text))
                // A new ARGB_8888 bitmap is fully transparent, so the white Box shows through as
                // an empty area of the expected size.
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            }
        }
        // A null content description leaves the image out of what accessibility services read.
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
        )
    }
}
