package li.yapp.sdk.features.catalog.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLCommonJSON
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * The product catalog tab: its feed carries the screen settings (style) and one entry per product,
 * each with its picture (content) and the link of its detail.
 */
@Keep
class CatalogJSON : YLCommonJSON() {
    var feed: Feed = Feed()

    @Keep
    class Feed : YLFeed<Entry>()

    @Keep
    class Entry : YLEntry()
}
