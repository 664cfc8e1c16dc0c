/*
 * Shows a full-screen video screen with a black background for the given URL string, and sends
 * system back presses to a handler built from the hosting activity. Calling the instance as a
 * function emits both.
 */
package li.yapp.sdk.features.video.presentation.view

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import li.yapp.sdk.features.video.presentation.view.composable.VideoPlayerScreen

internal class VideoPlayerContent(
    private val url: String,
    private val autoPlay: Boolean,
    private val activity: VideoPlayerActivity,
) {

    @Composable
    operator fun invoke() {
        // The loading flag starts out equal to autoPlay, and the empty callback drops any change
        // in the playing state.
        VideoPlayerScreen(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black),
            videoUri = Uri.parse(url),
            isLoading = autoPlay,
            onIsPlayingChanged = {},
        )
        // Recreated only when the hosting activity changes.
        BackHandler(onBack = remember(activity) { VideoPlayerBackHandler(activity) })
    }
}
