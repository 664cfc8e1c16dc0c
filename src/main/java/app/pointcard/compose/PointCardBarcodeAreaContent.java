/*
 * Restart lambda for the barcode area composable: it holds the RectDp, the barcode item and the
 * caller's changed flags, and when invoked runs BarcodeArea again with them and
 * updateChangedFlags(changed | 1), returning Unit.
 */
package app.pointcard.compose;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import li.yapp.sdk.core.domain.util.RectDp;
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardBarcodeKt;

import kotlin.Unit;

public final class PointCardBarcodeAreaContent extends Lambda implements Function2 {
    public final RectDp rect;
    public final PointCardBlockViewBlueprint.Item.Barcode.Barcode_2 barcode;
    public final int changed;

    public PointCardBarcodeAreaContent(RectDp rect, PointCardBlockViewBlueprint.Item.Barcode.Barcode_2 barcode, int changed) {
        super(2);
        this.rect = rect;
        this.barcode = barcode;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // The int argument to invoke is discarded, so the flags always derive from the stored
        // value with bit 0 forced on; for changed = 6 the value handed to updateChangedFlags is 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        PointCardBarcodeKt._access$BarcodeArea(rect, barcode, composer, flags);
        return Unit.INSTANCE;
    }
}
