/*
 * Captures a fragment, a drill-down info and a search item, and when invoked calls
 * onSoftwareKeyboardCloseRequest on the fragment's view model. Only when the info reports itself
 * active does it then open the drill-down screen with the item's selected colour ids and query
 * parameters.
 */
package qq;

import java.util.List;

import li.yapp.sdk.features.valvilia.domain.entity.components.SearchDrillDownInfo;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchFragment;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaSearchViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.collections.EmptyList;

public final class ColorDrillDownLambda extends Lambda implements Function0 {

    public final YLValviLiaSearchFragment fragment;

    public final SearchDrillDownInfo info;

    public final YLValviLiaSearchViewModel.SearchItemData data;

    public ColorDrillDownLambda(YLValviLiaSearchFragment yLValviLiaSearchFragment, SearchDrillDownInfo searchDrillDownInfo, YLValviLiaSearchViewModel.SearchItemData searchItemData) {
        // Arity zero tells the Lambda base that invoke takes no arguments.
        super(0);
        this.fragment = yLValviLiaSearchFragment;
        this.info = searchDrillDownInfo;
        this.data = searchItemData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.fragment.getViewModel().onSoftwareKeyboardCloseRequest();
        // An inactive info still gets the keyboard-close call but opens nothing, and Unit is
        // returned either way.
        if (this.info.isActive()) {
            YLValviLiaSearchFragment yLValviLiaSearchFragment = this.fragment;
            SearchDrillDownInfo searchDrillDownInfo = this.info;
            List<String> colorIds = this.data.getCurrentParam().getColorIds();
            // A null colour list becomes the empty list, so the drill-down never receives null.
            if (colorIds == null) {
                colorIds = EmptyList.INSTANCE;
            }
            yLValviLiaSearchFragment.transitToDrillDownFragment(searchDrillDownInfo, colorIds, this.data.getQueryParams());
        }
        return Unit.INSTANCE;
    }
}
