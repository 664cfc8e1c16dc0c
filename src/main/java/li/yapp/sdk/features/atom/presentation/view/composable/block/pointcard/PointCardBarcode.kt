/*
 * Draws a signed-in member's point card as a centred column, with the member's code as a barcode
 * above a row showing the points and their unit. PointTextRow is also called by PointCardQRCode,
 * so both kinds of code show their points the same way. Nothing is kept between compositions, and
 * every value is read from the blueprint item.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * A signed-in member's card with a barcode: the code, then the points and their unit.
 */
@Composable
internal fun PointCardBarcode(
    modifier: Modifier,
    item: PointCardBlockViewBlueprint.Item.Barcode,
    atomInterface: AtomInterface,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The item's code text and size are handed to Barcode unchanged.
        Barcode(text = item.code, size = item.size)
        // The padded column centres this row under the code.
        PointTextRow(item.pointText)
    }
}

/**
 * The points followed by their unit, 8 dp apart, on one baseline.
 */
@Composable
internal fun PointTextRow(pointText: PointCardBlockViewBlueprint.PointText) {
    Row(
        modifier = Modifier.padding(top = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        // In a Row, Alignment.Bottom only places children that set no alignment of their own. Both
        // texts set alignByBaseline, so a large point figure and a small unit share one text
        // baseline rather than one bottom edge.
        AtomText(
            modifier = Modifier.alignByBaseline(),
            appearance = pointText.pointAppearance,
            text = pointText.point,
        )
        AtomText(
            modifier = Modifier.alignByBaseline(),
            appearance = pointText.unitAppearance,
            text = pointText.unit,
        )
    }
}
