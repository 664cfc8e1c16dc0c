/*
 * Factory for the scrollable container state used by the horizontal scroll block. It combines an
 * existing container state, the lazy list scroll state and the container bounds state into one
 * object.
 */
package app.atom.horizontalscroll;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Rect;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt$InnerHorizontalScroll$atomScrollableContainerState$2$1$1;
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState;

public final class ScrollContainerStateLambda extends Lambda implements Function0 {
    public final MutableState<Rect> containerBoundsState;
    public final AtomScrollableContainerState containerState;
    public final LazyListState scrollState;

    public ScrollContainerStateLambda(AtomScrollableContainerState atomScrollableContainerState, LazyListState scrollState, MutableState<Rect> mutableState) {
        super(0);
        this.containerState = atomScrollableContainerState;
        this.scrollState = scrollState;
        this.containerBoundsState = mutableState;
    }

    /**
     * Each call builds a new object from the three captured values. Any caching across calls has
     * to come from the caller.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new HorizontalScrollKt$InnerHorizontalScroll$atomScrollableContainerState$2$1$1(this.containerState, this.scrollState, this.containerBoundsState);
    }
}
