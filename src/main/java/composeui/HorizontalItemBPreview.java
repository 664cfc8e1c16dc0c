/*
 * Calls HorizontalItemBKt._access$Preview with the Composer it is handed. It passes a changed-flag
 * value built from the int captured at construction, then returns Unit.
 */
package composeui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import li.yapp.sdk.features.atom.presentation.view.composable.item.HorizontalItemBKt;

import kotlin.Unit;

public final class HorizontalItemBPreview extends Lambda implements Function2 {
    /**
     * Flag bits captured when the lambda is built; every invoke reuses them instead of the int
     * passed to invoke.
     */
    public final int $$changed;

    public HorizontalItemBPreview(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing in 1 sets the lowest flag bit before updateChangedFlags converts it, and the incoming int is
        // ignored.
        HorizontalItemBKt._access$Preview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
