/*
 * Handles a speed chosen from the list. The typed invoke first passes the speed state and the new
 * value to _access$MusicChangeSpeed$lambda$5. It then notifies the caller's onSpeedChange, and
 * finally passes the expanded state and false to _access$MusicChangeSpeed$lambda$2. The boxed
 * invoke unboxes a Number to a float and returns Unit.
 */
package li.yapp.sdk.features.music.presentation.view.composable;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SpeedSelectedHandler extends Lambda implements Function1 {
    public final MutableState<Boolean> $expandedState;
    public final Function1<Float, Unit> $onSpeedChange;
    public final MutableState<Float> $speedState;

    public SpeedSelectedHandler(Function1<? super Float, Unit> valueCallback, MutableState<Float> mutableState, MutableState<Boolean> mutableState2) {
        super(1);
        $onSpeedChange = (Function1<Float, Unit>) valueCallback;
        $speedState = mutableState;
        $expandedState = mutableState2;
    }

    public final void invoke(float it) {
        MusicChangeSpeedKt._access$MusicChangeSpeed$lambda$5($speedState, it);
        // The value is boxed because the callback takes an object. The call runs after the speed
        // state step and before the expanded state step, so an exception thrown by the callback
        // skips the final step.
        $onSpeedChange.invoke(Float.valueOf(it));
        MusicChangeSpeedKt._access$MusicChangeSpeed$lambda$2($expandedState, false);
    }

    @Override
    public final Object invoke(Object p1) {
        invoke(((Number) p1).floatValue());
        return Unit.INSTANCE;
    }
}
