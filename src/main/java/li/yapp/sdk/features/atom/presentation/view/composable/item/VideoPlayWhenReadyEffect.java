/*
 * Sets the mediator's play-when-ready flag to the opposite of a captured pause value, as a
 * coroutine body run in a CoroutineScope. invoke builds a fresh instance through create, copying
 * the mediator and pause value, and runs its body at once. The body has no suspension point, so it
 * finishes in one step and returns Unit.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item;

import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "li.yapp.sdk.features.atom.presentation.view.composable.item.VideoItemAKt$VideoItemA$5$2", f = "VideoItemA.kt", l = {}, m = "invokeSuspend")
public final class VideoPlayWhenReadyEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final VideoPlayerMediator mediator;
    public final boolean pause;

    public VideoPlayWhenReadyEffect(VideoPlayerMediator mediator, boolean pause, kotlin.coroutines.Continuation<? super VideoPlayWhenReadyEffect> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.mediator = mediator;
        this.pause = pause;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new VideoPlayWhenReadyEffect(this.mediator, this.pause, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoPlayWhenReadyEffect) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if the coroutine was resumed with a failure, in which case the flag is
        // left unchanged. Otherwise, pause true gives setPlayWhenReady(false) and pause false
        // gives setPlayWhenReady(true).
        kotlin.ResultKt.throwOnFailure(obj);
        // Play only while not paused
        this.mediator.setPlayWhenReady(!this.pause);
        return kotlin.Unit.INSTANCE;
    }
}
