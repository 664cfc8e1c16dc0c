/*
 * Factory object that creates a new mutable float state, starting at 1, on every call.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

private object InitialFloatStateLambda : () -> MutableFloatState {
    override fun invoke(): MutableFloatState = mutableFloatStateOf(1F)
}
