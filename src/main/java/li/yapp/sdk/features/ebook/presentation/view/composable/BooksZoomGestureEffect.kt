/*
 * Pointer-input block that installs tap detection. A double tap runs the books transform handler
 * on the shared scale and offset. A single tap runs the end handler with the zoom-end callback and
 * the scale.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

private class BooksZoomGestureEffect(
    private val scale: MutableFloatState,
    private val offset: MutableState<Offset>,
    private val onZoomEnd: () -> Unit,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(
            onDoubleTap = BooksZoomTransformHandler(scale, offset),
            onTap = BooksZoomEndHandler(onZoomEnd, scale),
        )
    }
}
