/*
 * Handles a new measured size of the carousel. It writes the height into an int state, then stores
 * a new PagerScroller built for the new width in the scroller state. Item width and spacing are
 * the width scaled by the content's item width fraction and by the spacing fraction passed to the
 * constructor.
 */
package app.atom.horizontalscroll;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.CarouselKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.PagerScroller;

import kotlin.Unit;

import androidx.compose.foundation.pager.PagerState;

public final class CarouselPagerLambda extends Lambda implements Function1 {
    public final CarouselBlockViewBlueprint blueprint;
    public final CarouselBlockViewBlueprint.Content content;
    public final MutableState<PagerScroller> scroller;
    public final MutableIntState scrollState;
    public final PagerState scope;
    public final float spacing;

    public CarouselPagerLambda(PagerState pagerState, CarouselBlockViewBlueprint.Content content, float f, CarouselBlockViewBlueprint carouselBlockViewBlueprint, MutableIntState mutableState, MutableState mutableState2) {
        super(1);
        this.scope = pagerState;
        this.content = content;
        this.spacing = f;
        this.blueprint = carouselBlockViewBlueprint;
        this.scrollState = mutableState;
        this.scroller = mutableState2;
    }

    @Override
    public final Object invoke(Object o) {
        long packedSize = ((androidx.compose.ui.unit.IntSize) o).a;
        // The low 32 bits of the packed size, the height, are stored before the scroller is
        // rebuilt.
        CarouselKt._access$InnerCarousel$lambda$24$lambda$17(this.scrollState, (int) (packedSize & 0xFFFFFFFFL));
        // The width sits in the upper 32 bits of the packed size.
        float f = (int) (packedSize >> 32);
        // Example: for 1080 by 600 px, item width fraction 0.8, spacing 0.05 and transition
        // duration 0.5, the scroller gets item width 864, spacing 54 and duration 500. The
        // duration is multiplied by 1000 and cut toward zero.
        CarouselKt._access$InnerCarousel$lambda$5(this.scroller, new PagerScroller(this.scope, this.content.getItemWidthFraction() * f, f * this.spacing, (int) (this.blueprint.getAnimationSettings().getTransitionDuration() * 1000)));
        return Unit.INSTANCE;
    }
}
