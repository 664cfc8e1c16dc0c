/*
 * Starts one carousel scroll run each time it is called with no arguments. It first sets the
 * shared flag state to false through the carousel accessor, then launches a
 * CarouselAlternateScrollBlock in the captured coroutine scope, passing it the scroller state. It
 * returns Unit without waiting for that coroutine.
 */
package app.atom.horizontalscroll;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;

import li.yapp.sdk.features.atom.presentation.view.composable.block.CarouselKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.PagerScroller;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class CarouselAlternateScrollLauncher extends Lambda implements Function0 {
    public final CoroutineScope coroutineScope;
    public final MutableState<Boolean> flagState;
    public final MutableState<PagerScroller> scrollerState;

    public CarouselAlternateScrollLauncher(CoroutineScope coroutineScope, MutableState<Boolean> flagState, MutableState<PagerScroller> scrollerState) {
        super(0);
        this.coroutineScope = coroutineScope;
        this.flagState = flagState;
        this.scrollerState = scrollerState;
    }

    @Override
    public final Object invoke() {
        CarouselKt._access$InnerCarousel$lambda$11(this.flagState, false);
        CarouselAlternateScrollBlock block = new CarouselAlternateScrollBlock(this.scrollerState);
        // The flag is written before this launch, so it already reads false when the block starts.
        // With an empty context and DEFAULT start, the block runs in the scope's own context and
        // is scheduled at once, not lazily.
        kotlinx.coroutines.BuildersKt.launch(this.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
