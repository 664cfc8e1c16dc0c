package qq;

import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchFragment;
import cn.Function1;
import dn.Intrinsics;
import dn.Lambda;
import om.UnitValue;

/**
 * One-argument callback that applies the chosen sort; the keyboard is closed first so changing the
 * sort dismisses text input.
 */
public final class SortSelectedLambda extends Lambda implements Function1 {

    public final YLValviLiaSearchFragment fragment;

    public SortSelectedLambda(YLValviLiaSearchFragment yLValviLiaSearchFragment) {
        super(1);
        this.fragment = yLValviLiaSearchFragment;
    }

    @Override // cn.Function1
    public final Object invoke(Object obj) {
        QueryParamInfo.Sort sort = (QueryParamInfo.Sort) obj;
        // A null sort fails here, before either view model call.
        Intrinsics.checkNotNullParameter(sort, "sort");
        this.fragment.getViewModel().onSoftwareKeyboardCloseRequest();
        this.fragment.getViewModel().setSortParam(sort);
        return UnitValue.INSTANCE;
    }
}
