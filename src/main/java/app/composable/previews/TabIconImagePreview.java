/*
 * Captures a TabItemBluePrint and change flags, then on each invoke composes
 * TabItemKt._access$IconImage for that blueprint with the Composer supplied by the caller. The
 * second invoke argument is cast to Number and discarded.
 */
package app.composable.previews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import li.yapp.sdk.core.presentation.view.composable.TabItemKt;
import li.yapp.sdk.core.presentation.view.model.TabItemBluePrint;

public final class TabIconImagePreview extends Lambda implements Function2 {
    /**
     * Stored as given and passed straight to _access$IconImage on every invoke; this class does
     * not read it.
     */
    public final TabItemBluePrint bluePrint;
    public final int changed;

    public TabIconImagePreview(TabItemBluePrint bluePrint, int changed) {
        super(2);
        this.bluePrint = bluePrint;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // bit 0 of the change flags forces recomposition
        TabItemKt._access$IconImage(this.bluePrint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
