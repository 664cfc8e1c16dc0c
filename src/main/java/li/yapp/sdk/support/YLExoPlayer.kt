/*
 * Builds media3 players and their sources for the app's three uses. createPlayer and loadVideo
 * each make an ExoPlayer, attach a source from createMediaSource, set it to play when ready and
 * prepare it. createMediaSource names the player type in the HTTP user agent and normalizes the
 * MIME type, so HLS is chosen when the type states it.
 */
package li.yapp.sdk.support

import android.content.Context
import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.Surface
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource

/**
 * Builds the app's media players: the muted looping background video of the sign-in screen,
 * videos embedded in pages, and the music player.
 */
class YLExoPlayer {
    companion object {
        /**
         * What a player plays; it names the player in the user agent.
         */
        enum class VideoType(val value: String) {
            AuthVideo("auth_video"),
            EmbedVideo("embed_video"),
            Music("music"),
        }

        /**
         * The source for a video or sound at the address; HLS when the type says so.
         */
        fun createMediaSource(
            context: Context,
            sourceUrl: Uri,
            mimeType: String?,
            videoType: VideoType,
            userAgent: String? = null,
        ): MediaSource {
            // Cross-protocol redirects are followed, so an http address that redirects to https,
            // or the other way, still loads.
            val httpFactory = DefaultHttpDataSource.Factory()
                .setUserAgent(userAgentFor(videoType, userAgent))
                .setAllowCrossProtocolRedirects(true)
            val item = MediaItem.Builder()
                .setUri(sourceUrl)
                .setMimeType(normalizeMimeType(mimeType))
                .build()
            // DefaultDataSource wraps the HTTP factory, so non-network addresses such as files and
            // content URIs load too. DefaultMediaSourceFactory uses the MIME type, so an M3U8 type
            // yields an HLS source.
            return DefaultMediaSourceFactory(DefaultDataSource.Factory(context, httpFactory)).createMediaSource(item)
        }

        /**
         * A player for the address that starts once prepared; null without an address. A player
         * used without the app's own controls (music in the background) manages audio focus
         * itself.
         */
        fun createPlayer(
            context: Context,
            path: String?,
            mimeType: String?,
            useController: Boolean,
            playerListener: Player.Listener,
            videoType: VideoType,
            userAgent: String?,
        ): ExoPlayer? {
            // A null or empty path returns null before any player is built, so callers must handle
            // having no player.
            if (path.isNullOrEmpty()) {
                return null
            }
            // Music is tagged as music content, and the two video types as movie content.
            val attributes = AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(if (videoType == VideoType.Music) C.AUDIO_CONTENT_TYPE_MUSIC else C.AUDIO_CONTENT_TYPE_MOVIE)
                .build()
            return ExoPlayer.Builder(context).build().apply {
                // The second argument hands audio-focus handling to the player only when
                // useController is false.
                setAudioAttributes(attributes, !useController)
                addListener(playerListener)
                setMediaSource(createMediaSource(context, Uri.parse(path), mimeType, videoType, userAgent))
                // playWhenReady is set before prepare, so playback starts as soon as enough is
                // buffered.
                playWhenReady = true
                prepare()
            }
        }

        /**
         * A muted player that loops the video onto the texture; null without an address.
         */
        fun loadVideo(
            context: Context,
            surfaceTexture: SurfaceTexture,
            videoUrl: String?,
            mimeType: String?,
            videoType: VideoType,
        ): ExoPlayer? {
            if (videoUrl.isNullOrEmpty()) {
                return null
            }
            // This player gets no audio attributes and no listener. createMediaSource is called
            // without a user agent, so only the type marker is sent.
            return ExoPlayer.Builder(context).build().apply {
                setVideoSurface(Surface(surfaceTexture))
                volume = 0f
                // REPEAT_MODE_ONE restarts the single item when it ends, which loops it.
                repeatMode = Player.REPEAT_MODE_ONE
                setMediaSource(createMediaSource(context, Uri.parse(videoUrl), mimeType, videoType))
                playWhenReady = true
                prepare()
            }
        }

        /**
         * Joins the caller's agent and a fixed marker ending in the type's value with a space.
         * "Mozilla/5.0" with Music gives "Mozilla/5.0" followed by the marker ending "/music"; a
         * null or empty agent leaves the marker alone.
         */
        private fun userAgentFor(videoType: VideoType, userAgent: String?): String =
            listOfNotNull(userAgent?.takeIf { it.isNotEmpty() }, "Yappli/${videoType.value}").joinToString(" ")

        /**
         * Both spellings of the HLS type mean HLS; a type that is not a media type (such as the
         * JSON fallback) is left for the player to tell from the address.
         */
        private fun normalizeMimeType(mimeType: String?): String? = when {
            mimeType == null -> null
            mimeType.equals(MimeTypes.APPLICATION_M3U8, ignoreCase = true) -> MimeTypes.APPLICATION_M3U8
            mimeType.equals("application/x-mpegURL", ignoreCase = true) -> MimeTypes.APPLICATION_M3U8
            // Media types pass unchanged, but the prefix test is case-sensitive, so "Video/mp4"
            // becomes null, as "application/json" does.
            mimeType.startsWith("video/") || mimeType.startsWith("audio/") -> mimeType
            else -> null
        }
    }
}
