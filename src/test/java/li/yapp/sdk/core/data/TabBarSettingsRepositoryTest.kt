/*
 * Checks TabBarSettingsRepository through both the server path and the cache path. It starts a
 * ContentStandIn and builds the Retrofit service against it. A first fetch must succeed and report
 * ServerData. After the server is closed, a second fetch must report LocalCacheData, and observe()
 * must still emit the cached tab bar.
 */
package li.yapp.sdk.core.data

import androidx.test.core.app.ApplicationProvider
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.ContentStandIn
import li.yapp.sdk.model.api.YLRetrofitModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The tab bar settings are fetched from the server and kept; with the server gone they come from the
 * HTTP cache, and the repository says so (the main screen then warns that the tab bar may be old).
 */
@RunWith(RobolectricTestRunner::class)
class TabBarSettingsRepositoryTest {

    @Test
    fun fallsBackToTheCachedTabBarWhenTheServerIsGone() {
        // Started before the service is built, so the endpoint property already holds this
        // server's address.
        val server = ContentStandIn()
        val service = YLRetrofitModule.provideYLService(ApplicationProvider.getApplicationContext(), shouldUpdate = true)
        @Suppress("OPT_IN_USAGE")
        val repository = TabBarSettingsRepository(Lazy { service }, GlobalScope, Dispatchers.IO)
        runBlocking {
            assertTrue(repository.fetchNewDataFromServer().isSuccess)
            assertEquals(TabBarSettingsRepository.DataState.ServerData, repository.getLatestDataState().value)

            // close waits for the process to exit, so the next request finds nothing listening.
            server.close()
            // The failed fetch's result is ignored; only the state it leaves behind is checked.
            repository.fetchNewDataFromServer()
            assertEquals(TabBarSettingsRepository.DataState.LocalCacheData, repository.getLatestDataState().value)
            // The first entry's title from the cached data matches the label the server served.
            assertEquals("ホーム", repository.observe().first().entry.first().title)
        }
    }
}
