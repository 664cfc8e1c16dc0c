/*
 * Content lambda with three arguments that draws the list of selectable speeds in a Box spanning
 * the full width. It carries the speed list, the caller's speed-change callback, and the speed and
 * expanded states. During composition it calls _access$MusicChangeSpeed$lambda$4 on the speed
 * state. It remembers a SpeedSelectedHandler built from the callback and both states, and passes
 * the list, that value and the handler to _access$MusicSpeedsSelectList. The handler is rebuilt
 * whenever the callback object changes, so selections reach the latest callback.
 */
package li.yapp.sdk.features.music.presentation.view.composable;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class SpeedSelectListContent extends Lambda implements Function3 {
    public final MutableState<Boolean> $expandedState;
    public final MutableState<Float> $speedState;
    public final List<Float> $speeds;
    public final Function1<Float, Unit> $onSpeedChange;

    /**
     * The parameter order differs from the order of the field assignments. The first state becomes
     * the speed state and the second becomes the expanded state, so callers must pass them in that
     * order.
     */
    public SpeedSelectListContent(MutableState mutableState, MutableState mutableState2, List list, Function1 valueCallback) {
        super(3);
        $speeds = list;
        $onSpeedChange = valueCallback;
        $speedState = mutableState;
        $expandedState = mutableState2;
    }

    @Override
    public final Object invoke(Object animatedVisibilityScope, Object obj, Object i) {
        Composer composer = (Composer) obj;
        // fillMaxWidth with fraction 1.0 spans the whole width, and wrapContentSize then centers
        // the content at its own size.
        Modifier modifier = SizeKt.wrapContentSize(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), Alignment.Companion.getCenter(), false);
        Function1<Float, Unit> valueCallback = $onSpeedChange;
        List<Float> list = $speeds;
        MutableState<Float> mutableState = $speedState;
        MutableState<Boolean> mutableState2 = $expandedState;
        // The Box aligns its child to the top start, while the modifier centers the Box itself
        // within the full width.
        BoxKt.Box(modifier, Alignment.Companion.getTopStart(), false, (boxScope, boxComposer, changed) -> {
            float f = MusicChangeSpeedKt._access$MusicChangeSpeed$lambda$4(mutableState);
            boxComposer.startReplaceableGroup(407410329);
            Object callbackKey = valueCallback;
            // changed compares the callback with the one recorded at the previous composition and
            // stores the new one, so it returns true whenever a different callback object arrives.
            boolean changedCallback = boxComposer.changed(callbackKey);
            Object rememberedValue = boxComposer.rememberedValue();
            // Composer.Companion.getEmpty() marks an empty slot, so the handler is built on first
            // composition too.
            if (changedCallback || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SpeedSelectedHandler(valueCallback, mutableState, mutableState2);
                boxComposer.updateRememberedValue(rememberedValue);
            }
            // Whether newly built or reused, the remembered value is a SpeedSelectedHandler, so
            // this cast holds.
            Function1<? super Float, Unit> valueCallback2 = (Function1) rememberedValue;
            boxComposer.endReplaceableGroup();
            MusicChangeSpeedKt._access$MusicSpeedsSelectList(list, f, null, valueCallback2, boxComposer, 8, 4);
            return Unit.INSTANCE;
        }, composer, 0, 0);
        return Unit.INSTANCE;
    }
}
