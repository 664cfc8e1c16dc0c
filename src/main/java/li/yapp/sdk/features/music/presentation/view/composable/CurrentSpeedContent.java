/*
 * Content lambda with three arguments that draws the current playback speed inside a Box spanning
 * the full width. It shares the speed and expanded states with the speed menu. During composition
 * it calls _access$MusicChangeSpeed$lambda$4 on the speed state. It passes the result and a
 * remembered OpenSpeedMenuAction, which sets the expanded state, to
 * _access$StateFulCurrentMusicSpeed. The first and third arguments of invoke are not read.
 */
package li.yapp.sdk.features.music.presentation.view.composable;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class CurrentSpeedContent extends Lambda implements Function3 {
    public final MutableState<Boolean> $expandedState;
    public final MutableState<Float> $speedState;

    public CurrentSpeedContent(MutableState<Float> mutableState, MutableState<Boolean> mutableState2) {
        super(3);
        $speedState = mutableState;
        $expandedState = mutableState2;
    }

    @Override
    public final Object invoke(Object animatedVisibilityScope, Object obj, Object i) {
        Composer composer = (Composer) obj;
        Alignment center = Alignment.Companion.getCenter();
        // fillMaxWidth with fraction 1.0 takes the whole width, and wrapContentSize with center
        // alignment then lets the content keep its own size, centered in that width.
        Modifier modifier = SizeKt.wrapContentSize(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), center, false);
        MutableState<Float> mutableState = $speedState;
        MutableState<Boolean> mutableState2 = $expandedState;
        // The states are copied into locals so that the inner Box content lambda can capture them.
        BoxKt.Box(modifier, center, false, (boxScope, boxComposer, changed) -> {
            float f = MusicChangeSpeedKt._access$MusicChangeSpeed$lambda$4(mutableState);
            // The replaceable group brackets the remember step so the slot lookup stays aligned
            // across recompositions.
            boxComposer.startReplaceableGroup(407410933);
            Object rememberedValue = boxComposer.rememberedValue();
            // Built only while the remembered slot is empty, that is on first composition, so one
            // OpenSpeedMenuAction is reused across later recompositions of this group.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new OpenSpeedMenuAction(mutableState2);
                boxComposer.updateRememberedValue(rememberedValue);
            }
            boxComposer.endReplaceableGroup();
            MusicChangeSpeedKt._access$StateFulCurrentMusicSpeed(null, f, (Function0) rememberedValue, boxComposer, 384, 1);
            return Unit.INSTANCE;
        }, composer, 0, 0);
        return Unit.INSTANCE;
    }
}
