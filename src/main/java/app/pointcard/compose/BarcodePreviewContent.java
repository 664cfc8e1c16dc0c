package app.pointcard.compose;

import cn.Function2;

import dn.Lambda;

import app.codec.ug_2;

import h1.Composer;

import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.BarcodeKt;

import om.Unit;

/**
 * Recompose callback for the barcode preview; it holds the change flags of the original call.
 */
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
        // Ors in bit 1 before passing the flags on; the incoming int argument is ignored.
        BarcodeKt._access$Preview(composer, ug_2.D(changed | 1));
        return Unit.INSTANCE;
    }
}
