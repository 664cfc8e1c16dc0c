/*
 * One-argument function that hands the string it receives to the fragment view model's
 * setPriceParam with true, the same setter MaxPriceLambda calls with false.
 */
package qq;

import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MinPriceLambda extends Lambda implements Function1 {

    public final YLValviLiaSearchFragment fragment;

    public MinPriceLambda(YLValviLiaSearchFragment yLValviLiaSearchFragment) {
        super(1);
        this.fragment = yLValviLiaSearchFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-String argument fails at this cast.
        String str = (String) obj;
        // A null argument throws here, naming minPrice, before the view model is reached.
        Intrinsics.checkNotNullParameter(str, "minPrice");
        this.fragment.getViewModel().setPriceParam(str, true);
        return Unit.INSTANCE;
    }
}
