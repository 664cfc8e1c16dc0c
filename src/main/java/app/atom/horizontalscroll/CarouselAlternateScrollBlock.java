/*
 * Wraps the scroll-back call as a two-argument Kotlin function so it can be launched as a
 * coroutine block; invoke ignores the scope and forwards the held state and the continuation.
 */
package app.atom.horizontalscroll;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.atom.presentation.view.composable.block.PagerScroller;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body a carousel launcher starts: scrolls the carousel to its previous page.
 */
public final class CarouselAlternateScrollBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MutableState<PagerScroller> scrollerState;

    public CarouselAlternateScrollBlock(MutableState<PagerScroller> scrollerState) {
        this.scrollerState = scrollerState;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The call's result is returned as is, so a suspension marker passes back to the coroutine
        // machinery unchanged.
        return CarouselScrollPrevCoroutineKt.CarouselScrollPrevCoroutine(scrollerState, continuation);
    }
}
