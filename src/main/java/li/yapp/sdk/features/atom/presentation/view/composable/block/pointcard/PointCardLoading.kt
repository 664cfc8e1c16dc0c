/*
 * Takes the point card's place while it loads, showing a spinner centred in a full-width box.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Stands in for the card while it loads.
 */
@Composable
internal fun PointCardLoading(modifier: Modifier) {
    // The fixed 120 dp height sets the box's size. Without it the box would shrink to the spinner
    // before the card arrives.
    Box(
        modifier = modifier.fillMaxWidth().height(120.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}
