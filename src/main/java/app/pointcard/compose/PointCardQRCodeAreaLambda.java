package app.pointcard.compose;

import cn.p_2;

import dn.m_2;

import app.codec.ug_2;

import h1.j_2;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardQRCodeKt;

import om.r_2;

public final class PointCardQRCodeAreaLambda extends m_2 implements p_2 {
    public final PointCardBlockViewBlueprint.Item.QRCode.QRCode_2 qrCode;
    public final int changed;

    public PointCardQRCodeAreaLambda(PointCardBlockViewBlueprint.Item.QRCode.QRCode_2 qrCode, int changed) {
        super(2);
        // The QR code value is stored as passed and reused by every invocation.
        this.qrCode = qrCode;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        j_2 composer = (j_2) composerValue;
        ((Number) changedValue).intValue();
        // OR with 1 sets bit 0, so 8 becomes 9, before the flags go to the QR area call.
        int updateChangedFlags = ug_2.D(this.changed | 1);
        PointCardQRCodeKt._access$QrCodeArea(this.qrCode, composer, updateChangedFlags);
        return r_2.a;
    }
}
