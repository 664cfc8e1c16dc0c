/*
 * Opens the first entry of a video feed. Direct video and HLS links go to the in-app player, and
 * any other link is sent as a YouTube intent after screen tracking.
 */
package li.yapp.sdk.config

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.features.video.data.api.YLVideoJSON
import li.yapp.sdk.features.video.presentation.view.VideoPlayerActivity
import li.yapp.sdk.model.gson.YLEntry

class VideoEntryHandler(private val context: Context) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        val videoJSON = value as YLVideoJSON
        // Only the first entry and its first link are used. value must be a YLVideoJSON with at
        // least one YLEntry, or the cast or index throws.
        val entry = videoJSON.feed.entry[0] as YLEntry
        val link = entry.link
        // A missing link list gives an empty url and type, which falls through to the YouTube
        // branch.
        val url = link?.get(0)?.href ?: ""
        val type = link?.get(0)?.type ?: ""

        val intent: Intent
        if (type.startsWith("video/")
            || type == "application/x-mpegURL"
            || type == "application/vnd.apple.mpegURL"
        ) {
            intent = VideoPlayerActivity.createVideoIntent(context, url, true, entry.title ?: "", entry.id)
        } else {
            if (context is Activity) {
                // Tracking needs an Activity, so other contexts skip it but still launch the
                // intent.
                AnalyticsManager.sendScreenTrackingForVideoPlay(context, entry.title, entry.id)
            }

            // Takes the third path segment: the path /embed/abc123 splits to "", "embed",
            // "abc123", giving abc123. Shorter paths give an empty id.
            val videoId = Uri.parse(url).path?.split("/")?.toTypedArray()?.getOrNull(2) ?: ""
            intent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$videoId")).apply {
                putExtra("VIDEO_ID", videoId)
            }
        }
        context.startActivity(intent)
    }
}
