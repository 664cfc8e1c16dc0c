/*
 * Captures a no-login message and a changed mask. On invoke, it calls PointCardNoLoginKt's Text
 * with that message and the given Composer, so the text can be composed again with the original
 * input. The integer passed as the second argument has no effect.
 */
package app.pointcard.compose;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardNoLoginKt;

import kotlin.Unit;

public final class PointCardNoLoginTextLambda extends Lambda implements Function2 {
    public final PointCardBlockViewBlueprint.Item.NoLogin.Message message;
    public final int changed;

    public PointCardNoLoginTextLambda(PointCardBlockViewBlueprint.Item.NoLogin.Message message, int changed) {
        super(2);
        this.message = message;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        // The flags passed to Text always have bit 1 set before updateChangedFlags processes them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PointCardNoLoginKt._access$Text(this.message, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
