/*
 * Calls QRCodeKt's Preview with the Composer it receives and flags derived from the changed value
 * kept at construction. The number passed as the second argument is converted and then ignored.
 */
package app.pointcard.compose;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.QRCodeKt;

import kotlin.Unit;

public final class QRCodePreviewLambda extends Lambda implements Function2 {
    public final int changed;

    public QRCodePreviewLambda(int changed) {
        super(2);
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        // Preview sees the stored mask with bit 1 set, as adjusted by updateChangedFlags.
        QRCodeKt._access$Preview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
