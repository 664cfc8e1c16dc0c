package li.yapp.sdk.features.catalog.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLCommonJSON
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * A product's detail: entries with the product's pictures (content), text (summary) and links
 * (web, tel, mail and the cart link the share button uses).
 */
@Keep
class CatalogDetailJSON : YLCommonJSON() {
    var feed: Feed = Feed()

    @Keep
    class Feed : YLFeed<Entry>()

    @Keep
    class Entry : YLEntry()
}
