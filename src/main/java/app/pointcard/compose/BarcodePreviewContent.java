/*
 * Restart lambda for the barcode preview composable: when invoked with a Composer it calls that
 * preview again, passing the stored changed flags with bit 0 set through updateChangedFlags, and
 * returns Unit.
 */
package app.pointcard.compose;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.BarcodeKt;

import kotlin.Unit;

public final class BarcodePreviewContent extends Lambda implements Function2 {
    public final int changed;

    public BarcodePreviewContent(int changed) {
        super(2);
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // The incoming int argument is ignored, so only the flags captured at construction are
        // reused.
        BarcodeKt._access$Preview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
