/*
 * Binds one YLRouteitem to an item click callback so it can be passed as a zero-argument action;
 * each invoke calls the callback with that stored item and returns Unit.
 */
package app.composable.previews;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import li.yapp.sdk.model.YLRouteitem;

public final class RouteItemClickInvoker extends Lambda implements Function0 {
    public final Function1<YLRouteitem, Unit> onItemClick;
    public final YLRouteitem routeItem;

    public RouteItemClickInvoker(Function1<? super YLRouteitem, Unit> onItemClick, YLRouteitem routeItem) {
        super(0);
        // Only the generic type narrows; the same callback object is kept.
        this.onItemClick = (Function1<YLRouteitem, Unit>) onItemClick;
        this.routeItem = routeItem;
    }

    @Override
    public final Object invoke() {
        this.onItemClick.invoke(this.routeItem);
        return Unit.INSTANCE;
    }
}
