/*
 * Zero-argument factory that builds the main space's scrollable container state object from a
 * MainSpaceState and a Rect state. Each invoke constructs a new instance.
 */
package app.renmevio;

import androidx.compose.runtime.MutableState;

import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceKt$MainSpaceContents$atomScrollableContainerState$2$1$1;
import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceState;

public final class ScrollableContainerStateFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MainSpaceState mainSpaceState;
    /**
     * Every instance this factory creates shares this same mutable Rect state and MainSpaceState.
     */
    public final MutableState<androidx.compose.ui.geometry.Rect> densityState;

    public ScrollableContainerStateFactory(MainSpaceState mainSpaceState, MutableState<androidx.compose.ui.geometry.Rect> densityState) {
        super(0);
        this.mainSpaceState = mainSpaceState;
        this.densityState = densityState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new MainSpaceKt$MainSpaceContents$atomScrollableContainerState$2$1$1(this.mainSpaceState, this.densityState);
    }
}
