/*
 * Stores a Modifier, a QR code item and a changed mask. When invoked, it calls PointCardQRCodeKt's
 * TextArea with the stored modifier and item on the provided Composer, so the call can be repeated
 * with the same inputs. The integer second argument is cast and then discarded.
 */
package app.pointcard.compose;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardQRCodeKt;

import kotlin.Unit;

public final class PointCardTextAreaLambda extends Lambda implements Function2 {
    public final Modifier modifier;
    public final PointCardBlockViewBlueprint.Item.QRCode qrCode;
    public final int changed;

    public PointCardTextAreaLambda(Modifier modifier, PointCardBlockViewBlueprint.Item.QRCode qrCode, int changed) {
        super(2);
        this.modifier = modifier;
        this.qrCode = qrCode;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        // The mask with bit 1 forced on is passed through updateChangedFlags, and that result, not
        // the raw field, goes to TextArea.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PointCardQRCodeKt._access$TextArea(this.modifier, this.qrCode, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
