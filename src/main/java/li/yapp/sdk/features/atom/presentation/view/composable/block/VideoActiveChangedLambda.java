/*
 * Callback that copies a video's active flag into a boolean state. The untyped invoke unboxes the
 * value and delegates to the typed overload. In the video-player block, that state is one of the
 * keys of the playback effect.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class VideoActiveChangedLambda extends Lambda implements Function1 {
    public final MutableState<Boolean> $visibleState;

    public VideoActiveChangedLambda(MutableState<Boolean> visibleState) {
        super(1);
        this.$visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean active) {
        this.$visibleState.setValue(Boolean.valueOf(active));
    }
}
