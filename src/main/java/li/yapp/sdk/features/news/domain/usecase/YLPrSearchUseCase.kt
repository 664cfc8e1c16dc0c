/*
 * Builds search rows from the search feed and from a tab's saved history, both keyed by the tab
 * url, and saves or deletes history rows. Every row gets the same callback, so a tap reaches the
 * caller whichever list the row came from. Saving keeps the row's title, image url and link href,
 * while deletion passes only the url and the title.
 */
package li.yapp.sdk.features.news.domain.usecase

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.features.news.data.YLPrSearchHistoryRepository
import li.yapp.sdk.features.news.data.YLPrSearchRepository
import li.yapp.sdk.features.news.domain.entity.YLPrSearchCell
import li.yapp.sdk.model.gson.YLLink

/**
 * The news search: found articles and, before any search, the articles opened from earlier
 * searches of the same tab.
 */
class YLPrSearchUseCase(
    private val application: BaseApplication,
    private val searchRepository: YLPrSearchRepository,
    private val searchHistoryRepository: YLPrSearchHistoryRepository,
) {
    suspend fun search(url: String, keyword: String, callback: YLPrSearchCell.Callback): Result<List<YLPrSearchCell>> =
        runCatching {
            // Any exception from the request or the mapping becomes a failed Result. An entry with
            // no link gets an empty YLLink, and one with no content gets an empty image url.
            searchRepository.search(url, keyword).feed.entry.map { entry ->
                val link = entry.link.firstOrNull() ?: YLLink()
                YLPrSearchCell(
                    cellType = YLPrSearchCell.CellType.SEARCH_RESULT,
                    title = entry.title,
                    imageUrl = entry.content?.src.orEmpty(),
                    link = link,
                ).also { it.callback = callback }
            }
        }

    suspend fun reloadHistory(url: String, callback: YLPrSearchCell.Callback): Result<List<YLPrSearchCell>> =
        searchHistoryRepository.find(url).map { histories ->
            histories.map { history ->
                YLPrSearchCell(
                    cellType = YLPrSearchCell.CellType.HISTORY,
                    title = history.title.orEmpty(),
                    imageUrl = history.imageURL.orEmpty(),
                    link = YLLink(href = history.link.orEmpty()),
                ).also { it.callback = callback }
            }
        }

    suspend fun saveHistory(url: String, cell: YLPrSearchCell): Result<Unit> =
        searchHistoryRepository.save(url, cell.title, cell.imageUrl, cell.link.href)

    suspend fun deleteHistory(url: String, cell: YLPrSearchCell): Result<Unit> =
        searchHistoryRepository.delete(url, cell.title)
}
