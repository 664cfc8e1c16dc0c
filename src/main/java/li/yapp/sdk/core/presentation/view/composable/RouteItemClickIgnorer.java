/*
 * Route item click callback that accepts an item and does nothing with it; the shared INSTANCE
 * serves every caller.
 */
package li.yapp.sdk.core.presentation.view.composable;

import li.yapp.sdk.model.YLRouteitem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RouteItemClickIgnorer extends Lambda implements Function1 {
    public static final RouteItemClickIgnorer INSTANCE = new RouteItemClickIgnorer();

    public RouteItemClickIgnorer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is still cast and null-checked, so a null or non-YLRouteitem value throws.
        Intrinsics.checkNotNullParameter((YLRouteitem) obj, "it");
        return Unit.INSTANCE;
    }
}
