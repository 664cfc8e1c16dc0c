/*
 * Coroutine block that resets the shared scale to 1 and the offset to zero if the visibility state
 * reads true when it runs. Otherwise it leaves both unchanged, and it reads visibility only once
 * per run.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

private class DocumentZoomResetEffect(
    private val isVisible: State<Boolean>,
    private val scale: MutableFloatState,
    private val offset: MutableState<Offset>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isVisible.value) {
            scale.floatValue = 1F
            offset.value = Offset.Zero
        }
    }
}
