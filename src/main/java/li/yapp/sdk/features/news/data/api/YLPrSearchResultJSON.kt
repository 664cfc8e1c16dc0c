/*
 * Gson model of news search results: a feed of plain entries with no fields added.
 */
package li.yapp.sdk.features.news.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * The articles found by a news search: each entry's title, link and image (content src).
 */
@Keep
class YLPrSearchResultJSON {
    var feed: Feed = Feed()

    @Keep
    class Feed : YLFeed<YLEntry>()
}
