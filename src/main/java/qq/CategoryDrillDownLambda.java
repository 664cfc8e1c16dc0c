/*
 * Captures a fragment, a drill-down info and a search item, and when invoked with no arguments
 * calls onSoftwareKeyboardCloseRequest on the fragment's view model, then opens the drill-down
 * screen. That screen gets the item's current category as a list of at most one id, plus the
 * item's query parameters.
 */
package qq;

import kotlin.collections.CollectionsKt;

import java.util.List;

import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo;
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchDrillDownInfo;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchFragment;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaSearchViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CategoryDrillDownLambda extends Lambda implements Function0 {

    public final YLValviLiaSearchFragment fragment;

    public final SearchDrillDownInfo info;

    public final YLValviLiaSearchViewModel.SearchItemData data;

    public CategoryDrillDownLambda(YLValviLiaSearchFragment yLValviLiaSearchFragment, SearchDrillDownInfo searchDrillDownInfo, YLValviLiaSearchViewModel.SearchItemData searchItemData) {
        // Arity zero tells the Lambda base that invoke takes no arguments.
        super(0);
        this.fragment = yLValviLiaSearchFragment;
        this.info = searchDrillDownInfo;
        this.data = searchItemData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The keyboard-close call runs before the transition on every invocation.
        this.fragment.getViewModel().onSoftwareKeyboardCloseRequest();
        YLValviLiaSearchFragment yLValviLiaSearchFragment = this.fragment;
        SearchDrillDownInfo searchDrillDownInfo = this.info;
        // listOfNotNull gives an empty list for a null category id and a one-element list
        // otherwise, so id "c7" becomes ["c7"].
        List<String> categoryIds = CollectionsKt.listOfNotNull(this.data.getCurrentParam().getCategoryId());
        QueryParamInfo queryParams = this.data.getQueryParams();
        yLValviLiaSearchFragment.transitToDrillDownFragment(searchDrillDownInfo, categoryIds, queryParams);
        return Unit.INSTANCE;
    }
}
