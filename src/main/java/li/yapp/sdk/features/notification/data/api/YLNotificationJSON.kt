/*
 * Holds the notification feed as parsed data. feed starts as an empty Feed, and getUrlYLLink uses
 * only the entry's first link, giving an empty YLLink when there is none.
 */
package li.yapp.sdk.features.notification.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed
import li.yapp.sdk.model.gson.YLLink

/**
 * The answer of /api/notification: the notifications sent to the app (push, geofence and iBeacon,
 * told apart by the category "notification?type"), each with its message (summary), image
 * (content) and the link it opens.
 */
@Keep
class YLNotificationJSON {
    var feed: Feed = Feed()

    @Keep
    class Feed : YLFeed<Entry>()

    @Keep
    class Entry : YLEntry() {
        var cellType: String? = null

        /**
         * The link the notification opens, or an empty link.
         */
        fun getUrlYLLink(): YLLink = link.firstOrNull() ?: YLLink()
    }
}
