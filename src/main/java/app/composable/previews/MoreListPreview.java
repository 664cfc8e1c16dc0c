/*
 * Replays MoreScreenKt._access$MoreList with a captured Modifier, list of YLRouteitem and item
 * click callback, using the Composer handed to invoke and the change flags fixed at construction.
 * Nothing in the class changes after the constructor, so repeated invokes make the same call apart
 * from the Composer.
 */
package app.composable.previews;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt;
import li.yapp.sdk.model.YLRouteitem;

public final class MoreListPreview extends Lambda implements Function2 {
    public final Modifier modifier;
    public final List<YLRouteitem> routeItems;
    public final Function1<YLRouteitem, Unit> onItemClick;
    public final int changed;

    public MoreListPreview(Modifier modifier, List<YLRouteitem> routeItems,
            Function1<? super YLRouteitem, Unit> onItemClick, int changed) {
        super(2);
        this.modifier = modifier;
        this.routeItems = routeItems;
        // The cast only narrows the callback's generic type; the same object is stored.
        this.onItemClick = (Function1<YLRouteitem, Unit>) onItemClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The flag argument passed to invoke is cast below but never used.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // bit 0 of the change flags forces recomposition
        MoreScreenKt._access$MoreList(this.modifier, this.routeItems, this.onItemClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
