/*
 * One-argument function that hands the string it receives to the fragment view model's
 * setPriceParam with false, the same setter MinPriceLambda calls with true.
 */
package qq;

import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MaxPriceLambda extends Lambda implements Function1 {

    public final YLValviLiaSearchFragment fragment;

    public MaxPriceLambda(YLValviLiaSearchFragment yLValviLiaSearchFragment) {
        super(1);
        this.fragment = yLValviLiaSearchFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-String argument fails at this cast.
        String str = (String) obj;
        // A null argument throws here, naming maxPrice, before the view model is reached.
        Intrinsics.checkNotNullParameter(str, "maxPrice");
        this.fragment.getViewModel().setPriceParam(str, false);
        return Unit.INSTANCE;
    }
}
