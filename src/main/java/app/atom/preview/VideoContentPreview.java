/*
 * Keeps a Modifier and a flag word. When invoked with a Composer, it calls
 * AtomVideoKt._access$VideoContentForPreview with them and returns Unit.
 */
package app.atom.preview;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoKt;

public final class VideoContentPreview extends Lambda implements Function2 {
    public final Modifier $modifier;
    public final int $$changed;

    public VideoContentPreview(Modifier modifier, int changed) {
        super(2);
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Setting bit 0 turns, for example, 0 into 1 before updateChangedFlags. The same Modifier
        // object is passed on every call, and the second argument does not supply the flags.
        AtomVideoKt._access$VideoContentForPreview(this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
