/*
 * Double-tap handler that cycles the shared zoom. Below 5 it doubles the scale; otherwise it
 * resets the scale to 1 and the offset to zero.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class BooksZoomTransformHandler(
    private val scale: MutableFloatState,
    private val offset: MutableState<Offset>,
) : (Offset) -> Unit {
    override fun invoke(value: Offset) {
        // The tap position is ignored. Starting from 1, taps give 2, 4 and 8, and the next tap
        // resets.
        if (scale.floatValue < 5F) {
            scale.floatValue *= 2
        } else {
            offset.value = Offset.Zero
            scale.floatValue = 1F
        }
    }
}
