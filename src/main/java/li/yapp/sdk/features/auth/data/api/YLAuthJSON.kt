/*
 * Gson model of the /api/auth answer; the whole design sits in one feed, which AuthJSONMapper
 * reads.
 */
package li.yapp.sdk.features.auth.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * The answer of /api/auth: the sign-in screen's design. The feed's categories carry the texts and
 * colours ("appearance?..."), its links the logo and the background images or video.
 */
@Keep
class YLAuthJSON {
    /**
     * Starts as an empty Feed, so code reading feed never sees null.
     */
    var feed: Feed = Feed()

    @Keep
    class Feed : YLFeed<YLEntry>()
}
