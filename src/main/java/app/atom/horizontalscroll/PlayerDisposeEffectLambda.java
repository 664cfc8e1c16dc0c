/*
 * Supplies the body of a disposable effect for a video player. It captures the player state and
 * the player instance pool, and hands both to the effect's dispose handle.
 */
package app.atom.horizontalscroll;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool;
import li.yapp.sdk.features.atom.presentation.view.composable.block.VideoPlayerKt$rememberExoPlayer$2$invoke$$inlined$onDispose$1;

public final class PlayerDisposeEffectLambda extends Lambda implements Function1 {
    public final MutableState<androidx.media3.exoplayer.ExoPlayer> $playerState;
    public final ExoPlayerInstancePool $pool;

    public PlayerDisposeEffectLambda(MutableState<androidx.media3.exoplayer.ExoPlayer> mutableState, ExoPlayerInstancePool exoPlayerInstancePool) {
        super(1);
        this.$playerState = mutableState;
        this.$pool = exoPlayerInstancePool;
    }

    /**
     * The scope argument is only null-checked. The returned object is what the runtime keeps and
     * calls when the effect leaves composition, so whatever it does with the player and pool
     * happens then, not here.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
        return new VideoPlayerKt$rememberExoPlayer$2$invoke$$inlined$onDispose$1(this.$playerState, this.$pool);
    }
}
