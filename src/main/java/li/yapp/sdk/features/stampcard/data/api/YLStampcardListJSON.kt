/*
 * Gson reads a tab's list of stamp cards into this holder; each entry carries the links to its
 * card.
 */
package li.yapp.sdk.features.stampcard.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * The stamp cards of a tab, each entry linking to one card.
 */
@Keep
class YLStampcardListJSON {
    var feed: Feed = Feed()

    @Keep
    class Feed : YLFeed<YLEntry>()
}
