/*
 * Parsed shop detail response. Its feed reuses YLShopJSON.Entry, so the shop and its buttons share
 * the list entry's fields, and YLShopUseCase splits them.
 */
package li.yapp.sdk.features.shop.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLCommonJSON
import li.yapp.sdk.model.gson.YLFeed

/**
 * A shop's detail: the feed's first entry is the shop, the entries after it are the buttons its
 * card shows.
 */
@Keep
class YLShopDetailJSON : YLCommonJSON() {
    var feed: Feed = Feed()

    @Keep
    class Feed : YLFeed<YLShopJSON.Entry>()
}
