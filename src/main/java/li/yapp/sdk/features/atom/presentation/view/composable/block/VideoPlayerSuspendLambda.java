package li.yapp.sdk.features.atom.presentation.view.composable.block;

import cn.p_2;

import h1.u1_2;

import lo.e0_2;

import om.k_2;
import om.r_2;

import p5.m_2;

/**
 * Suspend block that sets playback from visibility and scroll state, both captured when the block
 * was created.
 */
@vm.e_2(c = "li.yapp.sdk.features.atom.presentation.view.composable.block.VideoPlayerKt$VideoPlayer$1$1$1$2", f = "VideoPlayer.kt", l = {}, m = "invokeSuspend")
public final class VideoPlayerSuspendLambda extends vm.i_2 implements p_2 {
    public final u1_2<Boolean> $isActiveState;
    public final boolean $scrollInProgress;
    public final m_2 $videoPlayer;

    public VideoPlayerSuspendLambda(boolean scrollInProgress, m_2 videoPlayer, u1_2<Boolean> isActiveState, tm.d_2<? super VideoPlayerSuspendLambda> completion) {
        super(2, (tm.d_2) completion);
        this.$scrollInProgress = scrollInProgress;
        this.$videoPlayer = videoPlayer;
        this.$isActiveState = isActiveState;
    }

    @Override
    public final tm.d_2<r_2> create(Object obj, tm.d_2<?> completion) {
        // A new instance reuses the captured values, so a restart with new values needs a new
        // lambda from the caller.
        return (tm.d_2<r_2>) (tm.d_2) new VideoPlayerSuspendLambda(this.$scrollInProgress, this.$videoPlayer, this.$isActiveState, (tm.d_2) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoPlayerSuspendLambda) (Object) create((e0_2) obj, (tm.d_2) obj2)).invokeSuspend(r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        um.a_2 suspended = um.a_2.COROUTINE_SUSPENDED;
        k_2.b(obj);
        // Play only while the video is visible and its container is not scrolling
        if (this.$isActiveState.getValue().booleanValue()) {
            if (!this.$scrollInProgress) {
                // A player in state 1 is prepared before play is requested; in any other state
                // only playWhenReady is set.
                if (this.$videoPlayer.s() == 1) {
                    this.$videoPlayer.l();
                }
                this.$videoPlayer.I(true);
            } else {
                this.$videoPlayer.I(false);
            }
        } else {
            this.$videoPlayer.I(false);
        }
        return r_2.a;
    }
}
