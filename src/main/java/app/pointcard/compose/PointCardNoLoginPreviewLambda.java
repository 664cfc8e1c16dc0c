/*
 * Calls PointCardNoLoginKt's Preview on the given Composer, passing only the changed mask captured
 * at construction. The second invoke argument is read as a number and then ignored.
 */
package app.pointcard.compose;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardNoLoginKt;

import kotlin.Unit;

public final class PointCardNoLoginPreviewLambda extends Lambda implements Function2 {
    public final int changed;

    public PointCardNoLoginPreviewLambda(int changed) {
        super(2);
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        // The mask is ORed with 1 and run through updateChangedFlags before Preview sees it.
        PointCardNoLoginKt._access$Preview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
