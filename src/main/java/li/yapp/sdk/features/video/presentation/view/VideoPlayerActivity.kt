/*
 * Opens a full-screen player for one video url passed in the intent and reports the screen to
 * analytics once per launch. createVideoIntent fills the four extras that onCreate reads back.
 */
package li.yapp.sdk.features.video.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import li.yapp.sdk.analytics.AnalyticsManager

/**
 * Plays one video file or stream full screen with the app's player; back closes it.
 */
class VideoPlayerActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        // Autoplay stays on when the extra is absent.
        val content = VideoPlayerContent(url, intent.getBooleanExtra(EXTRA_AUTO_PLAY, true), this)
        setContent { content() }
        // On first creation only; after a rotation or a restore savedInstanceState is non-null, so
        // the same view is not reported twice.
        if (savedInstanceState == null) {
            AnalyticsManager.sendScreenTrackingForVideoPlay(
                this,
                intent.getStringExtra(EXTRA_TITLE),
                intent.getStringExtra(EXTRA_ID),
            )
        }
    }

    companion object {
        private const val EXTRA_URL = "EXTRA_URL"
        private const val EXTRA_AUTO_PLAY = "EXTRA_AUTO_PLAY"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_ID = "EXTRA_ID"

        fun createVideoIntent(context: Context, url: String, autoPlay: Boolean, title: String, id: String): Intent =
            Intent(context, VideoPlayerActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_AUTO_PLAY, autoPlay)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_ID, id)
    }
}
