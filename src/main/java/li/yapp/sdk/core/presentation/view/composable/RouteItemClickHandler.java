/*
 * Forwards a clicked route item to the view model's onItemClick and returns Unit.
 */
package li.yapp.sdk.core.presentation.view.composable;

import li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel;
import li.yapp.sdk.model.YLRouteitem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RouteItemClickHandler extends Lambda<Unit> implements Function1<YLRouteitem, Unit> {
    public final YLMoreViewModel viewModel;

    public RouteItemClickHandler(YLMoreViewModel yLMoreViewModel) {
        super(1);
        this.viewModel = yLMoreViewModel;
    }

    @Override
    public final Unit invoke(YLRouteitem yLRouteitem) {
        // A null item fails this check and throws before the view model is reached.
        Intrinsics.checkNotNullParameter(yLRouteitem, "item");
        this.viewModel.onItemClick(yLRouteitem);
        return Unit.INSTANCE;
    }
}
