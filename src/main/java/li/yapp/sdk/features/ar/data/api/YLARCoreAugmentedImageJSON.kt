/*
 * Gson model of the augmented-image AR response. @Keep stops code shrinking from renaming or
 * removing the classes and fields that the JSON keys must match. Feed and Entry extend YLFeed and
 * YLEntry and add only analytics, which YLARCoreAugmentedImageMapper reads.
 */
package li.yapp.sdk.features.ar.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * The augmented-image AR screen: each entry is an image to recognise (content), the picture laid
 * over it (its "enclosure" link), where a tap on it leads (its other link) and the analytics its
 * recognition and tap send. The feed's analytics name the screen.
 */
@Keep
class YLARCoreAugmentedImageJSON {
    var feed = Feed()

    @Keep
    class Feed : YLFeed<Entry>() {
        // May be null; the mapper turns a null or empty screen name into a null screenName.
        var analytics: YLAnalyticsEvent? = null
    }

    @Keep
    class Entry : YLEntry() {
        var analytics: YLAnalyticsEvent = YLAnalyticsEvent()
    }
}
