/*
 * One-argument function that receives a QueryParamInfo.Sort, calls onSoftwareKeyboardCloseRequest
 * on the fragment's view model, then passes the sort to setSortParam.
 */
package qq;

import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SortSelectedLambda extends Lambda implements Function1 {

    public final YLValviLiaSearchFragment fragment;

    public SortSelectedLambda(YLValviLiaSearchFragment yLValviLiaSearchFragment) {
        super(1);
        this.fragment = yLValviLiaSearchFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument of any other type fails at this cast.
        QueryParamInfo.Sort sort = (QueryParamInfo.Sort) obj;
        // A null sort throws here, naming sort, so neither view model call is made.
        Intrinsics.checkNotNullParameter(sort, "sort");
        // Keyboard-close runs before the sort is applied.
        this.fragment.getViewModel().onSoftwareKeyboardCloseRequest();
        this.fragment.getViewModel().setSortParam(sort);
        return Unit.INSTANCE;
    }
}
