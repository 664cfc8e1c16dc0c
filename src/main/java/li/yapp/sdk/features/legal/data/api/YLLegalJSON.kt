/*
 * Gson model of the legal tab response, marked @Keep. Its feed adds a rights string to the shared
 * feed shape, and its entries add no fields of their own.
 */
package li.yapp.sdk.features.legal.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * A legal tab: its entries are the legal pages (terms, privacy policy, ...), each opened through
 * its link; the feed's "logo" link is the badge image and rights the copyright line.
 */
@Keep
class YLLegalJSON {
    var feed: Feed = Feed()

    @Keep
    class Feed : YLFeed<Entry>() {
        var rights: String = ""
    }

    @Keep
    class Entry : YLEntry()
}
