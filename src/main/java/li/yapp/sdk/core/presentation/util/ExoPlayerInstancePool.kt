/*
 * Reuses ExoPlayer instances per context. retain takes a pooled player or builds one off the main
 * thread, then sets the media source on the main thread. release stops a player and returns it to
 * the queue. Any player the queue hands to its onReachedMinCapacity callback is released by
 * posting to the main looper.
 */
package li.yapp.sdk.core.presentation.util

import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

import li.yapp.sdk.core.util.ObjectRelatedWeakQueue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExoPlayerInstancePool(private val context: Context) {
    private val handler = Handler(Looper.getMainLooper())
    private val playerQueue = ObjectRelatedWeakQueue<Context, ExoPlayer>(
        onReachedMinCapacity = { handler.post(it::release) },
    )

    suspend fun retain(mediaSource: MediaSource): ExoPlayer? {
        return withContext(Dispatchers.Default) {
            (playerQueue.pop(key = context)
                ?: createExoPlayer())
                ?.also { exoPlayer ->
                    withContext(Dispatchers.Main) {
                        exoPlayer.setMediaSource(mediaSource)
                    }
                }
        }
    }

    fun release(exoPlayer: ExoPlayer) {
        // Stopping first means a pooled player is idle when retain hands it out again.
        exoPlayer.stop()
        playerQueue.push(key = context, obj = exoPlayer)
    }

    /**
     * Returns null when building fails, which makes retain return null too.
     */
    private fun createExoPlayer(): ExoPlayer? {
        return try {
            ExoPlayer
                .Builder(context, DefaultRenderersFactory(context))
                .setTrackSelector(DefaultTrackSelector(context))
                .setLoadControl(DefaultLoadControl())
                .build()
        } catch (e: Exception) {
            null
        }
    }
}
