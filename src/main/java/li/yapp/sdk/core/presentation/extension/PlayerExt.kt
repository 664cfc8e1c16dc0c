package li.yapp.sdk.core.presentation.extension

import androidx.media3.common.Player

/**
 * Stops a pending [doOnPlaybackStateReady] call.
 */
fun interface DoOnPlaybackStateReadyDisposable {
    fun dispose()
}

/**
 * Runs [block] on [player] once it is ready to play: at once when it already is (and then returns
 * null), otherwise on its first change to the ready state.
 */
fun doOnPlaybackStateReady(player: Player, block: Player.() -> Unit): DoOnPlaybackStateReadyDisposable? {
    if (player.playbackState == Player.STATE_READY) {
        player.block()
        return null
    }
    val listener = PlaybackStateReadyListener(player, block)
    player.addListener(listener)
    return PlayerListenerDisposable(player, listener)
}

/**
 * Runs [block] on [player] at its first change to the ready state, and stops listening then.
 */
class PlaybackStateReadyListener(private val player: Player, private val block: Player.() -> Unit) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            player.removeListener(this)
            player.block()
        }
    }
}
