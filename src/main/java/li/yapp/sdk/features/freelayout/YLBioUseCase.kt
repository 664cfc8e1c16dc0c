package li.yapp.sdk.features.freelayout

import android.app.Application

import cm.a_2

import hl.g_2

import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository
import li.yapp.sdk.features.freelayout.data.YLBioCallback
import li.yapp.sdk.features.freelayout.data.YLBioData
import li.yapp.sdk.features.freelayout.data.YLBioEntityParser
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

import sl.d_2
import sl.e_2
import sl.f_2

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
    fun reloadData(tabbarLink: YLLink, isSearchActive: Boolean, callback: YLBioCallback): g_2<YLBioData> {
        val source = repository.reloadData(tabbarLink.href, emptyMap(), isSearchActive)
        // The scheduler is read once and used for both subscribing and observing, so the feed is
        // fetched and mapped off the main thread; a missing scheduler fails here rather than at
        // subscription.
        val scheduler = a_2.b ?: throw NullPointerException("scheduler is null")
        // subscribe and observe on the same background scheduler, then map the feed to screen data
        return d_2(e_2(f_2(source, scheduler), scheduler)) { feed: YLBioJSON.Feed ->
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
