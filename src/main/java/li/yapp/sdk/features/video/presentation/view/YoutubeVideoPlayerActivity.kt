/*
 * Shows a YouTube player view that fills the screen and hands playback to
 * YoutubeVideoPlayerListener, which receives this activity. The video id and start time come from
 * intent extras through videoId and startSeconds. startYoutubeVideoPlayerActivity sets only the
 * id.
 */
package li.yapp.sdk.features.video.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * Plays one YouTube video in the app's own YouTube player, full screen; back closes it.
 */
class YoutubeVideoPlayerActivity : AppCompatActivity() {

    /** The YouTube id of the video to play. */
    val videoId: String
        get() = intent.getStringExtra(EXTRA_VIDEO_ID).orEmpty()

    /** Where playback starts, in seconds. */
    val startSeconds: Float
        get() = intent.getFloatExtra(EXTRA_START_SECONDS, 0f)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is built in code rather than inflated, and it is sized to match its parent.
        val playerView = YouTubePlayerView(this).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        setContentView(playerView)
        // The view is registered as a lifecycle observer, so it receives this activity's lifecycle
        // events.
        lifecycle.addObserver(playerView)
        playerView.addYouTubePlayerListener(YoutubeVideoPlayerListener(this))
    }

    companion object {
        private const val EXTRA_VIDEO_ID = "EXTRA_VIDEO_ID"
        private const val EXTRA_START_SECONDS = "EXTRA_START_SECONDS"

        /**
         * No start extra is set here, so startSeconds reads 0.
         */
        fun startYoutubeVideoPlayerActivity(activity: Activity, videoId: String) {
            activity.startActivity(
                Intent(activity, YoutubeVideoPlayerActivity::class.java).putExtra(EXTRA_VIDEO_ID, videoId),
            )
        }
    }
}
