/*
 * A function with no arguments that is bound to the expanded state. Each invoke passes that state
 * and true to _access$MusicChangeSpeed$lambda$2 and then returns Unit. CurrentSpeedContent
 * remembers one of these and passes it to _access$StateFulCurrentMusicSpeed.
 */
package li.yapp.sdk.features.music.presentation.view.composable;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenSpeedMenuAction extends Lambda implements Function0 {
    public final MutableState<Boolean> $expandedState;

    public OpenSpeedMenuAction(MutableState<Boolean> mutableState) {
        super(0);
        $expandedState = mutableState;
    }

    @Override
    public final Object invoke() {
        MusicChangeSpeedKt._access$MusicChangeSpeed$lambda$2($expandedState, true);
        return Unit.INSTANCE;
    }
}
