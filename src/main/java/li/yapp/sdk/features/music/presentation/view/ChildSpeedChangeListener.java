/*
 * Forwards a speed value to the music child fragment's view model. The boxed invoke unboxes its
 * argument as a Number's float value, passes it to onChangeSpeed and returns Unit. A non-Number
 * argument fails the cast.
 */
package li.yapp.sdk.features.music.presentation.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChildSpeedChangeListener extends Lambda implements Function1 {
    public final YLMusicChildFragment fragment;

    public ChildSpeedChangeListener(YLMusicChildFragment yLMusicChildFragment) {
        super(1);
        fragment = yLMusicChildFragment;
    }

    @Override
    public final Object invoke(Object p1) {
        invoke(((Number) p1).floatValue());
        return Unit.INSTANCE;
    }

    public final void invoke(float it) {
        this.fragment.viewModel.onChangeSpeed(it);
    }
}
