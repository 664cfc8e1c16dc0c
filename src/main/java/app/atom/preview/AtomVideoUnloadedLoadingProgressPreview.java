/*
 * Wraps AtomVideoKt._access$PreviewAtomVideoUnloadedLodingProgress so that it can be invoked with
 * a Composer, keeping only the flag word it was built with.
 */
package app.atom.preview;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoKt;

public final class AtomVideoUnloadedLoadingProgressPreview extends Lambda implements Function2 {
    public final int $$changed;

    public AtomVideoUnloadedLoadingProgressPreview(int changed) {
        super(2);
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 0 of the stored flags is set (6 becomes 7) before updateChangedFlags. The int passed
        // to invoke does not feed into this value.
        AtomVideoKt._access$PreviewAtomVideoUnloadedLodingProgress((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
