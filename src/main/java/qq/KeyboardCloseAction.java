/*
 * Wraps a fragment as a no-argument function whose only effect on each call is
 * onSoftwareKeyboardCloseRequest on the fragment's view model; it returns Unit.
 */
package qq;

import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class KeyboardCloseAction extends Lambda implements Function0 {

    public final YLValviLiaSearchFragment fragment;

    public KeyboardCloseAction(YLValviLiaSearchFragment yLValviLiaSearchFragment) {
        // Arity zero: invoke takes no arguments.
        super(0);
        this.fragment = yLValviLiaSearchFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.fragment.getViewModel().onSoftwareKeyboardCloseRequest();
        return Unit.INSTANCE;
    }
}
