/*
 * Once the YouTube player reports it is ready, cues the hosting activity's video at its start
 * offset. Cueing loads the video without starting playback.
 */
package li.yapp.sdk.features.video.presentation.view

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class YoutubeVideoPlayerListener(
    private val activity: YoutubeVideoPlayerActivity,
) : AbstractYouTubePlayerListener() {

    override fun onReady(youTubePlayer: YouTubePlayer) {
        youTubePlayer.cueVideo(activity.videoId, activity.startSeconds)
    }
}
