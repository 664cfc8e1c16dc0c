package qq;

import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchFragment;
import cn.Function1;
import dn.Intrinsics;
import dn.Lambda;
import om.UnitValue;

/**
 * One-argument callback that passes the entered maximum price text to the view model.
 */
public final class MaxPriceLambda extends Lambda implements Function1 {

    public final YLValviLiaSearchFragment fragment;

    public MaxPriceLambda(YLValviLiaSearchFragment yLValviLiaSearchFragment) {
        super(1);
        this.fragment = yLValviLiaSearchFragment;
    }

    @Override // cn.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // Rejects a null price up front, before the view model is touched.
        Intrinsics.checkNotNullParameter(str, "maxPrice");
        // The false flag marks this value as the maximum; the min callback passes true.
        this.fragment.getViewModel().setPriceParam(str, false);
        return UnitValue.INSTANCE;
    }
}
