package app.pointcard.compose;

import androidx.compose.ui.Modifier;

import cn.p_2;

import dn.m_2;

import app.codec.ug_2;

import h1.j_2;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardQRCodeKt;

import om.r_2;

public final class PointCardTextAreaLambda extends m_2 implements p_2 {
    public final Modifier modifier;
    public final PointCardBlockViewBlueprint.Item.QRCode qrCode;
    public final int changed;

    public PointCardTextAreaLambda(Modifier modifier, PointCardBlockViewBlueprint.Item.QRCode qrCode, int changed) {
        super(2);
        // The modifier is stored as given; no defaults are applied here.
        this.modifier = modifier;
        this.qrCode = qrCode;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        j_2 composer = (j_2) composerValue;
        ((Number) changedValue).intValue();
        // The captured flags are passed with bit 0 set, so 0 becomes 1, along with the modifier
        // and QR code.
        int updateChangedFlags = ug_2.D(this.changed | 1);
        PointCardQRCodeKt._access$TextArea(this.modifier, this.qrCode, composer, updateChangedFlags);
        return r_2.a;
    }
}
