package qq;

import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchFragment;
import cn.Function1;
import dn.Intrinsics;
import dn.Lambda;
import om.UnitValue;

/**
 * One-argument callback that passes the entered minimum price text to the view model.
 */
public final class MinPriceLambda extends Lambda implements Function1 {

    public final YLValviLiaSearchFragment fragment;

    public MinPriceLambda(YLValviLiaSearchFragment yLValviLiaSearchFragment) {
        super(1);
        this.fragment = yLValviLiaSearchFragment;
    }

    @Override // cn.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // Rejects a null price up front, before the view model is touched.
        Intrinsics.checkNotNullParameter(str, "minPrice");
        // The true flag marks this value as the minimum; the max callback passes false.
        this.fragment.getViewModel().setPriceParam(str, true);
        return UnitValue.INSTANCE;
    }
}
