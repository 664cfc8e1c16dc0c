package li.yapp.sdk.features.atom.presentation.view.composable.item;

import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator;

import lo.e0_2;

/**
 * Coroutine that pushes the pause flag to the mediator once each time it is launched.
 */
@vm.e_2(c = "li.yapp.sdk.features.atom.presentation.view.composable.item.VideoItemAKt$VideoItemA$5$2", f = "VideoItemA.kt", l = {}, m = "invokeSuspend")
public final class VideoPlayWhenReadyEffect extends vm.i_2 implements cn.p_2 {
    public final VideoPlayerMediator mediator;
    public final boolean pause;

    public VideoPlayWhenReadyEffect(VideoPlayerMediator mediator, boolean pause, tm.d_2<? super VideoPlayWhenReadyEffect> continuation) {
        super(2, (tm.d_2) continuation);
        this.mediator = mediator;
        this.pause = pause;
    }

    @Override
    public final tm.d_2<om.r_2> create(Object obj, tm.d_2<?> continuation) {
        // Each launch gets a fresh instance that carries the same mediator and pause flag.
        return (tm.d_2<om.r_2>) (tm.d_2) new VideoPlayWhenReadyEffect(this.mediator, this.pause, (tm.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoPlayWhenReadyEffect) (Object) create((e0_2) obj, (tm.d_2) obj2)).invokeSuspend(om.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        um.a_2 coroutineSuspended = um.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in from the previous step before doing any work.
        om.k_2.b(obj);
        // Play only while not paused
        this.mediator.setPlayWhenReady(!this.pause);
        return om.r_2.a;
    }
}
