/*
 * Gson-readable model of the photo-frame response; @Keep keeps the class and field names intact
 * through shrinking, so reflection can still match them to the JSON keys.
 */
package li.yapp.sdk.features.photoframe.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * The photo-frame screen: each entry is a frame, its content the frame image, its summary the
 * message shared with a framed photo and analytics the event its shots and shares send.
 */
@Keep
class YLPhotoFrameJSON {
    var feed = Feed()

    @Keep
    class Feed : YLFeed<Entry>() {
        var analytics: YLAnalyticsEvent? = null
    }

    @Keep
    class Entry : YLEntry() {
        /**
         * Starts as an empty event when the JSON leaves it out, unlike the feed's analytics, which
         * stays null.
         */
        var analytics: YLAnalyticsEvent = YLAnalyticsEvent()
    }
}
