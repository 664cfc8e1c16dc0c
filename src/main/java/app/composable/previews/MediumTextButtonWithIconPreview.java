/*
 * Holds one int of change flags and, on each invoke, composes
 * BasicTextButtonKt._access$TestMediumTextButtonWithIcon with the supplied Composer and those
 * flags ORed with 1.
 */
package app.composable.previews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import li.yapp.sdk.core.presentation.view.composable.BasicTextButtonKt;

public final class MediumTextButtonWithIconPreview extends Lambda implements Function2 {
    public final int changed;

    public MediumTextButtonWithIconPreview(int changed) {
        super(2);
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // bit 0 of the change flags forces recomposition
        BasicTextButtonKt._access$TestMediumTextButtonWithIcon(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        // The Object result is always Unit.INSTANCE, since Function2 requires a return value.
        return Unit.INSTANCE;
    }
}
