/*
 * Wraps the app answer's feed. The nested Feed fixes the entry type to YLEntry, so Gson reads the
 * entries with their content.
 */
package li.yapp.sdk.model.gson.fragmented

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * The answer of /api/app (and of a screen's name look-up): a feed naming an application or a
 * screen, with its entries.
 */
@Keep
class YLAppJSON {
    var feed: Feed = Feed()

    @Keep
    class Feed : YLFeed<YLEntry>()
}
