/*
 * On every invoke, whatever its argument, builds a new
 * AtomVideoKt$PlayerView$1$invoke$$inlined$onDispose$1 around the captured PlayerView. Each call
 * therefore returns a distinct object tied to the same view.
 */
package app.atom.preview;

import androidx.media3.ui.PlayerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoKt$PlayerView$1$invoke$$inlined$onDispose$1;

public final class PlayerViewEffect extends Lambda implements Function1 {
    public final PlayerView $playerView;

    public PlayerViewEffect(PlayerView playerView) {
        super(1);
        this.$playerView = playerView;
    }

    @Override
    public final Object invoke(Object obj) {
        return new AtomVideoKt$PlayerView$1$invoke$$inlined$onDispose$1(this.$playerView);
    }
}
