package app.atom.horizontalscroll;

import cn.Function1;

import dn.Lambda;

import h1.s1_2;
import h1.u1_2;

import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.CarouselKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.PagerScroller;

import om.Unit;

import z0.l0_2;
import z0.m0_2;

/**
 * Called with the measured size; it records the height and rebuilds the pager scroller from the
 * width.
 */
public final class CarouselPagerLambda extends Lambda implements Function1 {
    public final CarouselBlockViewBlueprint blueprint;
    public final CarouselBlockViewBlueprint.Content content;
    public final u1_2<PagerScroller> scroller;
    public final s1_2 scrollState;
    public final l0_2 scope;
    public final float spacing;

    public CarouselPagerLambda(m0_2 pagerState, CarouselBlockViewBlueprint.Content content, float f, CarouselBlockViewBlueprint carouselBlockViewBlueprint, s1_2 mutableState, u1_2 mutableState2) {
        this.scope = pagerState;
        this.content = content;
        this.spacing = f;
        this.blueprint = carouselBlockViewBlueprint;
        this.scrollState = mutableState;
        this.scroller = mutableState2;
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // Size arrives packed into one long.
        long packedSize = ((f3.i_2) o).a;
        CarouselKt._access$InnerCarousel$lambda$24$lambda$17(this.scrollState, f3.i_2.b(packedSize));
        // The width sits in the upper 32 bits of the packed size.
        float f = (int) (packedSize >> 32);
        // Transition duration is scaled by 1000, so 0.3 becomes 300; the fractional part is
        // dropped.
        CarouselKt._access$InnerCarousel$lambda$5(this.scroller, new PagerScroller(this.scope, this.content.getItemWidthFraction() * f, f * this.spacing, (int) (this.blueprint.getAnimationSettings().getTransitionDuration() * 1000)));
        return Unit.INSTANCE;
    }
}
