package li.yapp.sdk.core.presentation.extension;

import player.PlaybackPlayer;

/**
 * Handle that removes the playback-ready listener from its player when disposed.
 */
public final class PlayerListenerDisposable implements DoOnPlaybackStateReadyDisposable {

    public final PlayerExtKt$doOnPlaybackStateReady$listener$1 $listener;
    public final PlaybackPlayer $this_doOnPlaybackStateReady;

    public PlayerListenerDisposable(PlaybackPlayer player, PlayerExtKt$doOnPlaybackStateReady$listener$1 listener) {
        this.$this_doOnPlaybackStateReady = player;
        this.$listener = listener;
    }

    @Override
    public final void dispose() {
        PlaybackPlayer player = this.$this_doOnPlaybackStateReady;
        PlaybackPlayer.Listener listener = this.$listener;
        player.removeListener(listener);
    }
}
