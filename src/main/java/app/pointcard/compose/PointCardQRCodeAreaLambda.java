/*
 * Re-runs PointCardQRCodeKt's QrCodeArea on the supplied Composer, using the QR code value and the
 * changed mask stored at construction. The numeric second argument is unboxed, but nothing uses
 * it.
 */
package app.pointcard.compose;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardQRCodeKt;

import kotlin.Unit;

public final class PointCardQRCodeAreaLambda extends Lambda implements Function2 {
    public final PointCardBlockViewBlueprint.Item.QRCode.QRCode_2 qrCode;
    public final int changed;

    public PointCardQRCodeAreaLambda(PointCardBlockViewBlueprint.Item.QRCode.QRCode_2 qrCode, int changed) {
        super(2);
        this.qrCode = qrCode;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        // QrCodeArea gets the stored mask with bit 1 added, after updateChangedFlags has processed
        // it, rather than the field as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PointCardQRCodeKt._access$QrCodeArea(this.qrCode, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
