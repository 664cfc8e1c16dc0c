/*
 * Composes TabItemKt._access$TestStatelessTabItemTextBold on demand: invoke casts its first
 * argument to Composer, discards the second after a Number cast, and passes the stored change
 * flags ORed with 1.
 */
package app.composable.previews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import li.yapp.sdk.core.presentation.view.composable.TabItemKt;

public final class StatelessTabItemBoldPreview extends Lambda implements Function2 {
    public final int changed;

    public StatelessTabItemBoldPreview(int changed) {
        super(2);
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // bit 0 of the change flags forces recomposition
        TabItemKt._access$TestStatelessTabItemTextBold(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        // For a stored changed of 8, the call received updateChangedFlags(9).
        return Unit.INSTANCE;
    }
}
