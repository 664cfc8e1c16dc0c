package li.yapp.sdk.features.health.domain.entity

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLCommonFeed

/**
 * The healthcare tab's layout as the content server sends it (/api/tab/healthcare/{id}): a feed
 * with its settings in the categories and its items as entries.
 */
@Keep
class HealthData {
    var feed: YLCommonFeed<YLCommonEntry> = YLCommonFeed()
}
