/*
 * Works as a plain function: invoking it finishes the given activity, which closes the player.
 */
package li.yapp.sdk.features.video.presentation.view

import android.app.Activity

/**
 * Back on the video player: closes the player's activity.
 */
internal class VideoPlayerBackHandler(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
