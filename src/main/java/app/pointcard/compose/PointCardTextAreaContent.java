package app.pointcard.compose;

import cn.Function2;

import dn.Lambda;

import app.codec.ug_2;

import h1.Composer;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardBarcodeKt;

import om.Unit;

/**
 * Recompose callback for the barcode text area; it keeps the barcode and the change flags.
 */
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
        // Ors in bit 1 before passing the flags on; the incoming int argument is ignored.
        int flags = ug_2.D(changed | 1);
        PointCardBarcodeKt._access$TextArea(barcode, composer, flags);
        return Unit.INSTANCE;
    }
}
