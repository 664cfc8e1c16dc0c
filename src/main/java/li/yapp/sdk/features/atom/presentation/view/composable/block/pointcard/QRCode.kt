/*
 * Renders a point card's QR code as a square bitmap on a white box. The chosen size gives a dp
 * edge, which is converted to whole pixels with the current density and passed to the barcode
 * encoder. If encoding throws, the error is reported and a blank bitmap of the same pixel size is
 * drawn instead, so the block keeps its footprint.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import android.graphics.Bitmap

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.newrelic.agent.android.NewRelic

import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder

import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import li.yapp.sdk.features.point2.domain.value.CodeType

@Composable
internal fun QRCode(
    text: String,
    size: PointCardItemAppearance.Size,
) {
    Box(
        modifier = Modifier.background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        val density = LocalDensity.current
        // Each size gives one square edge, and toInt truncates the pixel value; for example,
        // Medium is 104dp, which at density 2.0 becomes 208 px for both width and height.
        val (width, height) = when (size) {
            PointCardItemAppearance.Size.Small -> listOf(84.dp, 84.dp)
            PointCardItemAppearance.Size.Medium -> listOf(104.dp, 104.dp)
            PointCardItemAppearance.Size.Large -> listOf(124.dp, 124.dp)
        }.map {
            with(density) { it.toPx().toInt() }
        }

        val bitmap = try {
            BarcodeEncoder().encodeBitmap(text, CodeType.QR.format, width, height)
        } catch (e: WriterException) {
            // The report includes the text that failed to encode. The blank ARGB_8888 bitmap has
            // transparent pixels, so the white Box background shows through at the expected size.
            NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-134", "data" to text))
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }

        Image(
            bitmap = bitmap!!.asImageBitmap(),
            contentDescription = null
        )
    }
}

@Composable
@Preview
private fun Preview() {
    QRCode(
        text = "https://sample.example",
        size = PointCardItemAppearance.Size.Medium,
    )
}
