/*
 * Passes the repository it holds to the parser, so search cells read history from the same store
 * that historySave writes to.
 */
package li.yapp.sdk.features.freelayout.domain.usecase

import android.content.Context
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository
import li.yapp.sdk.features.freelayout.data.YLBioCallback
import li.yapp.sdk.features.freelayout.data.YLBioCell
import li.yapp.sdk.features.freelayout.data.YLBioEntityParser
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * The cells of a free-layout pop-up and the search history of its search fields.
 */
class YLFreeLayoutUseCase(
    private val searchBarHistoryRepository: SearchBarHistoryRepository,
) {
    /**
     * Each cell receives callback cast to its own callback interface, so callback must implement
     * the interfaces of the cells it should serve.
     */
    fun makeCells(context: Context, entries: List<YLBioJSON.Entry>, callback: YLBioCallback): List<YLBioCell> =
        YLBioEntityParser.makeCommonList(context, entries, searchBarHistoryRepository, callback)

    /**
     * Keeps query as searched with the search field of the page url.
     */
    suspend fun historySave(url: String, query: String) {
        searchBarHistoryRepository.save(url, query)
    }
}
