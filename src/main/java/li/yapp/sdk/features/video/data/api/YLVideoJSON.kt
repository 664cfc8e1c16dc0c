/*
 * @Keep stops code shrinking from removing or renaming these classes, which the parser fills by
 * their field names.
 */
package li.yapp.sdk.features.video.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * A video list: each entry is a video, its first link the video (a file, a stream or a YouTube
 * page) and its content the thumbnail; the feed's categories hold the list's settings.
 */
@Keep
class YLVideoJSON {
    var feed = Feed()

    @Keep
    class Feed : YLFeed<YLEntry>()
}
