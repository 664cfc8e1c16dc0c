/*
 * Draws a signed-in member's point card with a QR code, using the same centred column with 16 dp
 * padding as the barcode card. QRCode receives the item's code and size, and PointTextRow,
 * declared beside PointCardBarcode, shows the points below it.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * A signed-in member's card with a QR code: the code, then the points and their unit.
 */
@Composable
internal fun PointCardQRCode(
    modifier: Modifier,
    item: PointCardBlockViewBlueprint.Item.QRCode,
    atomInterface: AtomInterface,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The code text and size pass through unchanged.
        QRCode(text = item.code, size = item.size)
        PointTextRow(item.pointText)
    }
}
