package li.yapp.sdk.features.health.domain.entity

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * The answer of /api/tab/healthcare/{id}: the healthcare tab's feed (its title and entries).
 */
@Keep
class HealthData {
    var feed: Feed = Feed()

    @Keep
    class Feed : YLFeed<YLEntry>()
}
