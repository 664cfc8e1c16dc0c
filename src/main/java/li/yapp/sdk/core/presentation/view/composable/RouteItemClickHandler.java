package li.yapp.sdk.core.presentation.view.composable;

import li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel;
import li.yapp.sdk.model.YLRouteitem;

import om.r_2;

public final class RouteItemClickHandler extends dn.m_2 implements cn.l_2 {
    public final YLMoreViewModel viewModel;

    public RouteItemClickHandler(YLMoreViewModel yLMoreViewModel) {
        super(1);
        this.viewModel = yLMoreViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        YLRouteitem yLRouteitem = (YLRouteitem) obj;
        dn.k_2.f(yLRouteitem, "item");
        // Every clicked route item is handed to the view model, which decides how to respond.
        this.viewModel.onItemClick(yLRouteitem);
        return r_2.a;
    }
}
