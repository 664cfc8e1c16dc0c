/*
 * One-argument function that takes a list of toggles, calls onSoftwareKeyboardCloseRequest on the
 * fragment's view model, then passes the list unchanged to setSaleParam.
 */
package qq;

import java.util.List;

import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SaleToggleLambda extends Lambda implements Function1 {

    public final YLValviLiaSearchFragment fragment;

    public SaleToggleLambda(YLValviLiaSearchFragment yLValviLiaSearchFragment) {
        super(1);
        this.fragment = yLValviLiaSearchFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // A null list throws here, naming toggles, so neither view model call happens.
        Intrinsics.checkNotNullParameter(list, "toggles");
        // Unlike the price callbacks, this one calls keyboard-close before it updates the
        // parameter.
        this.fragment.getViewModel().onSoftwareKeyboardCloseRequest();
        this.fragment.getViewModel().setSaleParam(list);
        return Unit.INSTANCE;
    }
}
