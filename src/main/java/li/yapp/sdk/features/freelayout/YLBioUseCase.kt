package li.yapp.sdk.features.freelayout

import android.app.Application

import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository
import li.yapp.sdk.features.freelayout.data.YLBioCallback
import li.yapp.sdk.features.freelayout.data.YLBioData
import li.yapp.sdk.features.freelayout.data.YLBioEntityParser
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

class YLBioUseCase(
    private val application: Application,
    private val repository: YLBioRepository,
    private val searchBarHistoryRepository: SearchBarHistoryRepository
) {

    companion object

    /**
     * Empty query parameters are sent; a feed without entries yields an empty cell list, and a
     * missing device brightness yields 0.
     */
    fun reloadData(tabbarLink: YLLink, isSearchActive: Boolean, callback: YLBioCallback): Maybe<YLBioData> {
        val source = repository.reloadData(tabbarLink.href, mutableMapOf(), isSearchActive)
        // The scheduler is read once and used for both subscribing and observing, so the feed is
        // fetched and mapped off the main thread.
        val scheduler = Schedulers.io()
        // subscribe and observe on the same background scheduler, then map the feed to screen data
        return source.subscribeOn(scheduler).observeOn(scheduler).map { feed: YLBioJSON.Feed ->
            YLBioData(
                title = feed.title,
                id = feed.id,
                cells = feed.entry?.let { YLBioEntityParser.makeCommonList(application, it, searchBarHistoryRepository, callback) } ?: emptyList(),
                brightness = feed.device?.brightness ?: 0
            )
        }
    }

    /**
     * Suspends until the repository has stored the url and query pair.
     */
    suspend fun historySave(url: String, query: String) {
        searchBarHistoryRepository.save(url,query)
    }

}
