/*
 * Prepares a muted video player: it builds an HLS media source for the uri, takes a player for it
 * from the pool, sets looping from repeat and publishes the player in playerState.
 */
package app.atom.horizontalscroll

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.support.YLExoPlayer

suspend fun VideoPlayerRememberCoroutine(playerState: MutableState<ExoPlayer?>, pool: ExoPlayerInstancePool, context: Context, uri: Uri, repeat: Boolean) {
    val source = YLExoPlayer.createMediaSource(context, uri, "application/vnd.apple.mpegurl", YLExoPlayer.Companion.VideoType.EmbedVideo)
    val player = pool.retain(source)
    // If the pool returns null, these settings are skipped and playerState is set to null.
    player?.repeatMode = if (repeat) {
        Player.REPEAT_MODE_ONE
    } else {
        Player.REPEAT_MODE_OFF
    }
    player?.volume = 0f
    playerState.value = player
}
