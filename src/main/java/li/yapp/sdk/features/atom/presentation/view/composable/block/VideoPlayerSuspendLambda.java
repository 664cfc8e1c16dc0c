/*
 * Runs as the body of the playback effect. Each launch reads the remembered active flag and the
 * scrolling value captured at launch, then either starts playback or holds the player paused.
 * create copies the captures into a new instance for each coroutine, and invoke runs that instance
 * at once with Unit. The body has no suspension points, so it finishes in one pass.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * The scrolling flag and the player are fixed per instance; only the active flag is read live from
 * its state.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "li.yapp.sdk.features.atom.presentation.view.composable.block.VideoPlayerKt$VideoPlayer$1$1$1$2", f = "VideoPlayer.kt", l = {}, m = "invokeSuspend")
public final class VideoPlayerSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState<Boolean> $isActiveState;
    public final boolean $scrollInProgress;
    public final ExoPlayer $videoPlayer;

    public VideoPlayerSuspendLambda(boolean scrollInProgress, ExoPlayer videoPlayer, MutableState<Boolean> isActiveState, kotlin.coroutines.Continuation<? super VideoPlayerSuspendLambda> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.$scrollInProgress = scrollInProgress;
        this.$videoPlayer = videoPlayer;
        this.$isActiveState = isActiveState;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new VideoPlayerSuspendLambda(this.$scrollInProgress, this.$videoPlayer, this.$isActiveState, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoPlayerSuspendLambda) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed result carries a failure, before the player is touched.
        ResultKt.throwOnFailure(obj);
        // Play only while the video is visible and its container is not scrolling
        if (this.$isActiveState.getValue().booleanValue()) {
            if (!this.$scrollInProgress) {
                // prepare runs only when the playback state equals 1; in every other state
                // play-when-ready is set directly.
                if (this.$videoPlayer.getPlaybackState() == 1) {
                    this.$videoPlayer.prepare();
                }
                this.$videoPlayer.setPlayWhenReady(true);
            } else {
                this.$videoPlayer.setPlayWhenReady(false);
            }
        } else {
            // Being inactive and scrolling both end in a paused player, so playback happens only
            // when the video is active and the container is still.
            this.$videoPlayer.setPlayWhenReady(false);
        }
        return Unit.INSTANCE;
    }
}
