/*
 * Builds the search address by appending the keyword to the tab URL as the encoded query parameter
 * "q", keeping any parameters already present, and fetches the results through the service. If the
 * URL already has a "q" parameter, a second one is added.
 */
package li.yapp.sdk.features.news.data

import android.net.Uri
import li.yapp.sdk.features.news.data.api.YLPrSearchResultJSON
import li.yapp.sdk.model.api.YLService

class YLPrSearchRepository(private val service: YLService) {

    /**
     * Searches the news tab at url for the keyword (query parameter "q").
     */
    suspend fun search(url: String, keyword: String): YLPrSearchResultJSON =
        service.requestPRSearchResult(
            Uri.parse(url).buildUpon().appendQueryParameter(QUERY_KEYWORD, keyword).build().toString()
        )

    companion object {
        const val QUERY_KEYWORD = "q"
    }
}
