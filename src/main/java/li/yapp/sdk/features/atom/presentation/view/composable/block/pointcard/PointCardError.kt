/*
 * Shows a point card that failed to load as the item's message, grey and centred. The message sits
 * in a full-width box with 16 dp padding, so the block keeps the card's width even when the
 * message is short.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint

/**
 * The card could not be loaded: its message in place of the card.
 */
@Composable
internal fun PointCardError(modifier: Modifier, item: PointCardBlockViewBlueprint.Item.Error) {
    Box(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // This is the material3 Text with a fixed gray, not AtomText, so no appearance from the
        // blueprint applies to the message.
        Text(
            text = item.message,
            color = Color.Gray,
            textAlign = TextAlign.Center,
        )
    }
}
