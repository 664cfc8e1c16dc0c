/*
 * Holds one composable lambda that takes an Int and two Dp sizes and shows fixed text whatever
 * values it gets.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

object `ComposableSingletons$BookReaderContainerKt` {
    internal var lambda_1: @Composable (Int, Dp, Dp) -> Unit = {
            _: Int, parentSize: Dp, childSize: Dp ->
        // Renders the literal "test".
        Text("test")
    }
}
