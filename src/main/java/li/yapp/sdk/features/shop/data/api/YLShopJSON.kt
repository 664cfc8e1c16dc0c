/*
 * Parsed shop list response. YLShopUseCase maps each Entry to a cell or a detail, taking its first
 * link, content image, place and analytics event, and reads appearance colours from the feed's
 * categories.
 */
package li.yapp.sdk.features.shop.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLCommonJSON
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * The shop list tab: one entry per shop, with its place (prefecture, address, latitude and
 * longitude; a shop without both coordinates has no pin and no distance), its picture (content),
 * the link of its detail and the analytics event of its cell. The detail's buttons are entries
 * of the same form.
 */
@Keep
class YLShopJSON : YLCommonJSON() {
    var feed: Feed = Feed()

    @Keep
    class Feed : YLFeed<Entry>()

    @Keep
    class Entry : YLEntry() {
        var prefecture: String = ""

        var address: String = ""

        // Nullable so that an absent coordinate stays null rather than 0.0, which is a real place
        // on the equator.
        var latitude: Double? = null

        var longitude: Double? = null

        var analytics: YLAnalyticsEvent = YLAnalyticsEvent()
    }
}
