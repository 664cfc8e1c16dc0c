/*
 * Holds an image, an AtomInterface and a changed mask. When invoked with a Composer, it calls
 * PointCardNoLoginKt's Image with those same captured values, so that drawing can be repeated
 * without the original caller. The second, integer argument is converted, but its value is
 * dropped.
 */
package app.pointcard.compose;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardNoLoginKt;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;

import kotlin.Unit;

public final class PointCardNoLoginImageLambda extends Lambda implements Function2 {
    public final PointCardBlockViewBlueprint.Item.NoLogin.Image image;
    public final AtomInterface atomInterface;
    public final int changed;

    public PointCardNoLoginImageLambda(PointCardBlockViewBlueprint.Item.NoLogin.Image image, AtomInterface atomInterface, int changed) {
        super(2);
        this.image = image;
        this.atomInterface = atomInterface;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        // Bit 1 is forced on in the stored mask before updateChangedFlags adjusts it. Image
        // receives that adjusted value, not the raw field.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PointCardNoLoginKt._access$Image(this.image, this.atomInterface, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
