package li.yapp.sdk.core.presentation.view.composable;

import li.yapp.sdk.model.YLRouteitem;

import om.r_2;

public final class RouteItemClickIgnorer extends dn.m_2 implements cn.l_2 {
    public static final RouteItemClickIgnorer INSTANCE = new RouteItemClickIgnorer();

    public RouteItemClickIgnorer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Deliberately does nothing beyond the non-null check, serving as a no-op item click
        // callback.
        dn.k_2.f((YLRouteitem) obj, "it");
        return r_2.a;
    }
}
