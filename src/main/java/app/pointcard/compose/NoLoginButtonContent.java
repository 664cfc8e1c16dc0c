/*
 * Restart lambda for the no-login Button composable: it keeps the button, the AtomInterface and
 * the caller's changed flags, and on invocation runs Button again with them, the flags having bit
 * 0 set and passed through updateChangedFlags.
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

public final class NoLoginButtonContent extends Lambda implements Function2 {
    public final PointCardBlockViewBlueprint.Item.NoLogin.Button button;
    public final AtomInterface atomInterface;
    public final int changed;

    public NoLoginButtonContent(PointCardBlockViewBlueprint.Item.NoLogin.Button button, AtomInterface atomInterface, int changed) {
        super(2);
        this.button = button;
        this.atomInterface = atomInterface;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // Bit 0 is ORed in before updateChangedFlags, and the int passed to invoke is not used, so
        // the flags always come from construction; for example a stored 4 becomes 5 before
        // conversion.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        PointCardNoLoginKt._access$Button(button, atomInterface, composer, flags);
        return Unit.INSTANCE;
    }
}
