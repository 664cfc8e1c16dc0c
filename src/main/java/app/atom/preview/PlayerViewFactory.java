/*
 * Returns the PlayerView captured at construction on every invoke, whatever the argument, so all
 * callers share that one view instance instead of getting new ones.
 */
package app.atom.preview;

import androidx.media3.ui.PlayerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlayerViewFactory extends Lambda implements Function1 {
    public final PlayerView $playerView;

    public PlayerViewFactory(PlayerView playerView) {
        super(1);
        this.$playerView = playerView;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.$playerView;
    }
}
