/*
 * Restart lambda for the barcode text area composable: it stores the barcode item and changed
 * flags and, when invoked, calls TextArea with the barcode, the Composer and
 * updateChangedFlags(changed | 1), returning Unit.
 */
package app.pointcard.compose;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardBarcodeKt;

import kotlin.Unit;

public final class PointCardTextAreaContent extends Lambda implements Function2 {
    public final PointCardBlockViewBlueprint.Item.Barcode barcode;
    public final int changed;

    public PointCardTextAreaContent(PointCardBlockViewBlueprint.Item.Barcode barcode, int changed) {
        super(2);
        this.barcode = barcode;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // Flags come from the stored value with bit 0 forced on; the int passed to invoke is
        // dropped.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        PointCardBarcodeKt._access$TextArea(barcode, composer, flags);
        return Unit.INSTANCE;
    }
}
