/*
 * Undoes a playback-ready subscription by removing the stored listener from the stored Player when
 * dispose is called.
 */
package li.yapp.sdk.core.presentation.extension;

import androidx.media3.common.Player;

public final class PlayerListenerDisposable implements DoOnPlaybackStateReadyDisposable {

    public final PlaybackStateReadyListener $listener;
    public final Player $this_doOnPlaybackStateReady;

    public PlayerListenerDisposable(Player player, PlaybackStateReadyListener listener) {
        this.$this_doOnPlaybackStateReady = player;
        this.$listener = listener;
    }

    @Override
    public final void dispose() {
        Player player = this.$this_doOnPlaybackStateReady;
        // removeListener matches the object that was added, so this must be the same listener
        // instance registered earlier.
        Player.Listener listener = this.$listener;
        player.removeListener(listener);
    }
}
