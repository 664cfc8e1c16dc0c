/*
 * Captures a Modifier, a YLRouteitem and a click callback and, when invoked with a Composer,
 * passes them to MoreScreenKt._access$MoreItem together with the stored change flags. The second
 * invoke argument is only cast to Number; a null or non-numeric value fails before MoreItem runs.
 */
package app.composable.previews;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt;
import li.yapp.sdk.model.YLRouteitem;

public final class MoreItemPreview extends Lambda implements Function2 {
    public final Modifier modifier;
    public final YLRouteitem routeItem;
    /**
     * Passed through unchanged; this class never calls it itself.
     */
    public final Function0<Unit> onClick;
    public final int changed;

    public MoreItemPreview(Modifier modifier, YLRouteitem routeItem, Function0<Unit> onClick, int changed) {
        super(2);
        this.modifier = modifier;
        this.routeItem = routeItem;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // bit 0 of the change flags forces recomposition
        MoreScreenKt._access$MoreItem(this.modifier, this.routeItem, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        // A stored changed of 2, for example, reached updateChangedFlags as 3.
        return Unit.INSTANCE;
    }
}
