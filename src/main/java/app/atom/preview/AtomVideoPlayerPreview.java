/*
 * Holds a Modifier, a media3 Player and a flag word. On every invoke it passes them with the given
 * Composer to AtomVideoKt._access$PlayerView, so the same Player object reaches each call.
 */
package app.atom.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.media3.common.Player;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoKt;

public final class AtomVideoPlayerPreview extends Lambda implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final Player $player;

    public AtomVideoPlayerPreview(Modifier modifier, Player player, int changed) {
        super(2);
        this.$modifier = modifier;
        this.$player = player;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The captured flags have bit 0 set (2 becomes 3) before updateChangedFlags. They come
        // from the field rather than from the second argument.
        AtomVideoKt._access$PlayerView(this.$modifier, this.$player, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
