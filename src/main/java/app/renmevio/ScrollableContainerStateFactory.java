package app.renmevio;

import h1.u1_2;

import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceKt$MainSpaceContents$atomScrollableContainerState$2$1$1;
import li.yapp.sdk.features.atom.presentation.view.composable.space.MainSpaceState;

/**
 * Zero-argument factory that builds a new scrollable container state from the main space state and
 * density each time it is invoked.
 */
public final class ScrollableContainerStateFactory extends dn.m_2 implements cn.a_2 {
    public final MainSpaceState mainSpaceState;
    public final u1_2<x1.d_2> densityState;

    public ScrollableContainerStateFactory(MainSpaceState mainSpaceState, u1_2<x1.d_2> densityState) {
        super(0);
        this.mainSpaceState = mainSpaceState;
        this.densityState = densityState;
    }

    @Override // cn.a_2
    public final Object invoke() {
        return new MainSpaceKt$MainSpaceContents$atomScrollableContainerState$2$1$1(this.mainSpaceState, this.densityState);
    }
}
