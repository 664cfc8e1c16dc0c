/*
 * Tap handler that runs the end callback first and then resets the shared scale to 1. It leaves
 * any offset unchanged.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset

internal class BooksZoomEndHandler(
    private val onEnd: () -> Unit,
    private val scale: MutableFloatState,
) : (Offset) -> Unit {
    override fun invoke(value: Offset) {
        onEnd()
        scale.floatValue = 1F
    }
}
