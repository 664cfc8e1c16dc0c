package app.pointcard.compose;

import cn.p_2;

import dn.m_2;

import app.codec.ug_2;

import h1.j_2;

import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.QRCodeKt;

import om.r_2;

public final class QRCodePreviewLambda extends m_2 implements p_2 {
    public final int changed;

    public QRCodePreviewLambda(int changed) {
        super(2);
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        j_2 composer = (j_2) composerValue;
        ((Number) changedValue).intValue();
        // The second argument is ignored, and the captured flags are passed with bit 0 set, so 12
        // becomes 13.
        QRCodeKt._access$Preview(composer, ug_2.D(this.changed | 1));
        return r_2.a;
    }
}
