/*
 * Turns a fetched article feed into screen cells, and passes like changes and search queries on to
 * their repositories. reloadData fetches by the link's href with no extra parameters, then
 * makeCells walks the entries in order. Like and divided entries become their own cells. Every
 * other entry waits in a buffer that goes through the free-layout parser whenever a special cell
 * arrives, and once more at the end. The callback given to reloadData reaches every cell, but the
 * special cells take it only when it also implements their own callback interface.
 */
package li.yapp.sdk.features.news.domain.usecase

import android.app.Application
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository
import li.yapp.sdk.features.freelayout.data.Text
import li.yapp.sdk.features.freelayout.data.YLBioCallback
import li.yapp.sdk.features.freelayout.data.YLBioCell
import li.yapp.sdk.features.freelayout.data.YLBioDividedCell
import li.yapp.sdk.features.freelayout.data.YLBioEntityParser
import li.yapp.sdk.features.freelayout.data.YLBioLikeCell
import li.yapp.sdk.features.freelayout.data.YLBioPrDividedCell
import li.yapp.sdk.features.news.data.YLPrDetailRepository
import li.yapp.sdk.features.news.domain.entity.YLPrDetailData
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * A news article laid out as a free-layout page, its like button and the page's search history.
 *
 * The article's entries are free-layout cells, with two kinds of their own (the term of the
 * category "bio?cell-type"): "like", the like button, whose category "bio?like-count" holds the
 * likes the server counts and "bio?liked" is "1" when this device likes the article; and "divided",
 * which in an article spans the row with its summary under the title. Every other entry is made
 * as on a free-layout page.
 */
class YLPrDetailUseCase(
    private val application: Application,
    private val repository: YLPrDetailRepository,
    private val searchBarHistoryRepository: SearchBarHistoryRepository,
) {
    /**
     * Only the cell-type value is trimmed and lowercased before it is compared; the liked value is
     * compared to "1" as it stands.
     */
    companion object {
        const val TYPE_LIKE = "like"
        const val KEY_LIKE_COUNT = "bio?like-count"
        const val KEY_LIKED = "bio?liked"
    }

    /**
     * Loads the article at the link's address; each cell gets callback for its taps.
     */
    suspend fun reloadData(link: YLLink, callback: YLBioCallback): Result<YLPrDetailData> =
        repository.reloadData(link.href, emptyMap()).mapCatching { (hasUpdate, json) ->
            YLPrDetailData(
                title = json.feed.title,
                id = json.feed.id,
                cells = makeCells(json.feed.entry, callback),
                hasUpdate = hasUpdate,
            )
        }

    /**
     * Likes (isLiked) or unlikes the article idx of the category cateId for this device; the
     * article's like id is "cateId-idx".
     */
    suspend fun setLike(cateId: String, idx: String, isLiked: Boolean): Result<Unit> {
        // For example, cateId "news" and idx "3" give the id "news-3".
        val id = "$cateId-$idx"
        // The same device UUID goes with both like and dislike, so the server can pair an unlike
        // with the earlier like.
        val token = YLDefaultManager.getInstance(application).getUUID(false)
        return if (isLiked) repository.like(id, token) else repository.dislike(id, token)
    }

    /**
     * Keeps the query searched at the search bar of the page at url.
     */
    suspend fun historySave(url: String, query: String) {
        searchBarHistoryRepository.save(url, query)
    }

    private fun makeCells(entries: List<YLBioJSON.Entry>, callback: YLBioCallback): List<YLBioCell> {
        // Display metrics size the title and body text of the like and divided cells.
        val metrics = application.resources.displayMetrics
        val cells = mutableListOf<YLBioCell>()
        // Runs of ordinary entries go to the free-layout parser together, so that consecutive
        // carousel entries still make one carousel.
        var common = mutableListOf<YLBioJSON.Entry>()
        // Each flush hands the parser the whole run, then replaces the buffer with a fresh list,
        // so the list already handed over is never changed afterwards.
        fun closeCommon() {
            if (common.isNotEmpty()) {
                cells += YLBioEntityParser.makeCommonList(application, common, searchBarHistoryRepository, callback)
                common = mutableListOf()
            }
        }

        // An entry with no cell-type value gives null here, falls to the else branch and joins the
        // ordinary run; " Divided " matches as divided.
        entries.forEach { entry ->
            val type = entry.category.getCategoryValue(application, YLBioEntityParser.KEY_CELL_TYPE)?.trim()?.lowercase()
            // The background colour comes from the entry's own appearance category and is given to
            // either special cell.
            val backgroundColor = entry.getCategoryAppearance(application).backgroundColor
            val cell = when (type) {
                // A missing or non-numeric count becomes 0 (for example "12a" gives 0). The cast
                // yields null when the callback lacks the like interface, so the cell then gets
                // null.
                TYPE_LIKE -> YLBioLikeCell(
                    entry = entry,
                    like = YLBioLikeCell.Like(
                        isLiked = entry.category.getCategoryValue(application, KEY_LIKED) == "1",
                        count = entry.category.getCategoryValue(application, KEY_LIKE_COUNT)?.toIntOrNull() ?: 0,
                    ),
                    text = Text.createAsBody(metrics, entry),
                    backgroundColor = backgroundColor,
                ).apply { setCallback(callback as? YLBioLikeCell.YLBioLikeViewModelCallback) }
                // TYPE_DIVIDED comes from the free-layout parser, but here it builds the article
                // variant with both a title and a body.
                YLBioEntityParser.TYPE_DIVIDED -> YLBioPrDividedCell(
                    entry = entry,
                    title = Text.createAsTitle(metrics, entry),
                    body = Text.createAsBody(metrics, entry),
                    backgroundColor = backgroundColor,
                ).apply { setCallback(callback as? YLBioDividedCell.YLBioDividedViewModelCallback) }
                else -> null
            }
            // For example, entries A, like L, B and C give the parsed cells of A, then L, then the
            // parsed cells of B and C together. Parsed cells keep their place around the special
            // ones.
            if (cell == null) {
                common += entry
            } else {
                closeCommon()
                cells += cell
            }
        }
        // Flushes the trailing run; without this step, ordinary entries after the last special
        // cell would never become cells.
        closeCommon()
        return cells
    }
}
