/*
 * Starts one carousel scroll run when called. It first sets the shared flag state to false, then
 * launches a CarouselScrollBlock with the scroller state in the captured coroutine scope. It
 * returns Unit right away and does not wait for the coroutine.
 */
package app.atom.horizontalscroll;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;

import li.yapp.sdk.features.atom.presentation.view.composable.block.CarouselKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.PagerScroller;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class CarouselScrollLauncher extends Lambda implements Function0 {
    public final CoroutineScope coroutineScope;
    public final MutableState<Boolean> flagState;
    public final MutableState<PagerScroller> scrollerState;

    public CarouselScrollLauncher(CoroutineScope coroutineScope, MutableState<Boolean> flagState, MutableState<PagerScroller> scrollerState) {
        super(0);
        this.coroutineScope = coroutineScope;
        this.flagState = flagState;
        this.scrollerState = scrollerState;
    }

    @Override
    public final Object invoke() {
        CarouselKt._access$InnerCarousel$lambda$11(this.flagState, false);
        CarouselScrollBlock block = new CarouselScrollBlock(this.scrollerState);
        // The flag is already false when the block starts. The empty context means the block uses
        // the scope's own context, and DEFAULT schedules it immediately.
        kotlinx.coroutines.BuildersKt.launch(this.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
