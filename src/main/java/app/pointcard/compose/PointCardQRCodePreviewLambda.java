/*
 * Invoking it calls PointCardQRCodeKt's Preview with the given Composer and flags taken from the
 * captured changed value. The second argument does not affect the result.
 */
package app.pointcard.compose;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardQRCodeKt;

import kotlin.Unit;

public final class PointCardQRCodePreviewLambda extends Lambda implements Function2 {
    public final int changed;

    public PointCardQRCodePreviewLambda(int changed) {
        super(2);
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        // Bit 1 is ORed into the stored mask, and updateChangedFlags then adjusts it before
        // Preview receives it.
        PointCardQRCodeKt._access$Preview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
