/*
 * Fetches the tab bar settings on request and keeps the last good answer in a StateFlow that
 * screens collect through observe(). A second StateFlow records whether that answer came over the
 * network or straight from the HTTP cache. fetchNewDataFromServer is the only writer of both
 * flows. It runs the request on the application scope with the default dispatcher and returns the
 * outcome as a Result. Collectors get nothing until the first success, because the held value
 * starts as null.
 */
package li.yapp.sdk.core.data

import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.di.DefaultDispatcher
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import retrofit2.HttpException

/**
 * Holds the app's tab bar settings (the answer of /api/tabbar) for every screen that builds on
 * them, and tells whether the last answer came from the server or from the HTTP cache.
 */
class TabBarSettingsRepository(
    private val service: Lazy<YLService>,
    @ApplicationCoroutineScope private val coroutineScope: CoroutineScope,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
) {
    enum class DataState {
        /** Nothing fetched yet. */
        None,

        /** The last answer came from the server. */
        ServerData,

        /** The server could not be reached; the last answer came from the HTTP cache. */
        LocalCacheData,
    }

    /**
     * Stays null until the first successful fetch, and observe() hides that null. StateFlow skips
     * a new set that is equal to the one already held.
     */
    private val settings = MutableStateFlow<YLTabbarJSON.Feed?>(null)

    /**
     * Stays None until a fetch succeeds; a failed fetch leaves it unchanged.
     */
    private val dataState = MutableStateFlow(DataState.None)

    val latestDataState: StateFlow<DataState>
        @JvmName("latestDataStateFlow") get() = dataState.asStateFlow()

    fun getLatestDataState(): StateFlow<DataState> = latestDataState

    /**
     * Emits the settings held now, if any, and each newer set.
     */
    fun observe(): Flow<YLTabbarJSON.Feed> = settings.filterNotNull()

    /**
     * Asks the server for the settings and keeps them. The request runs in the application scope,
     * so a caller that goes away does not cut an update that every screen shares. On failure the
     * settings held before stay.
     */
    suspend fun fetchNewDataFromServer(): Result<YLTabbarJSON.Feed> =
        coroutineScope.async(defaultDispatcher) {
            runCatching {
                val response = service.get().requestTabBar()
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    throw HttpException(response)
                }
                val raw = response.raw()
                // Only a response served wholly from the cache counts as cached. A cached entry
                // that was revalidated with the server has both parts set and is reported as
                // ServerData.
                dataState.value = if (raw.networkResponse == null && raw.cacheResponse != null) {
                    DataState.LocalCacheData
                } else {
                    DataState.ServerData
                }
                // The state is written before the settings, so a collector woken by the new
                // settings reads the state that matches them.
                settings.value = body.feed
                body.feed
            }
        }.await()
}
