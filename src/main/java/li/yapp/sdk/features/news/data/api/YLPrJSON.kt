/*
 * Gson model of a news article whose entries use the free-layout entry type; the feed adds an
 * optional analytics event. signature serialises the whole object with a new Gson, so any changed
 * field, analytics included, changes it.
 */
package li.yapp.sdk.features.news.data.api

import androidx.annotation.Keep
import com.google.gson.Gson
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLFeed
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * A news article: its cells laid out as a free-layout page.
 */
@Keep
class YLPrJSON {
    var feed: Feed = Feed()

    @Keep
    class Feed : YLFeed<YLBioJSON.Entry>() {
        var analytics: YLAnalyticsEvent? = null
    }

    /**
     * The article's whole content as text: equal signatures mean an unchanged article.
     */
    fun signature(): String = Gson().toJson(this)
}
