package app.atom.horizontalscroll;

import cn.Function0;

import dn.Lambda;

import h1.u1_2;

import li.yapp.sdk.features.atom.presentation.view.composable.block.CarouselKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.PagerScroller;

import lo.e0_2;

import om.Unit;

/**
 * Same as the other launcher, except that the coroutine runs the alternate scroll block.
 */
public final class CarouselAlternateScrollLauncher extends Lambda implements Function0 {
    public final e0_2 coroutineScope;
    public final u1_2<Boolean> flagState;
    public final u1_2<PagerScroller> scrollerState;

    public CarouselAlternateScrollLauncher(e0_2 coroutineScope, u1_2<Boolean> flagState, u1_2<PagerScroller> scrollerState) {
        this.coroutineScope = coroutineScope;
        this.flagState = flagState;
        this.scrollerState = scrollerState;
        super(0);
    }

    @Override
    public final Object invoke() {
        // The flag is cleared before launching, so it is already false when the scroll runs.
        CarouselKt._access$InnerCarousel$lambda$11(this.flagState, false);
        CarouselAlternateScrollBlock block = new CarouselAlternateScrollBlock(this.scrollerState, null);
        // Mask 3 leaves the context and start arguments at their defaults.
        lo.e_2.b(this.coroutineScope, null, 0, block, 3);
        return Unit.INSTANCE;
    }
}
