/*
 * Runs one blocking tab bar request against a server started only for this test, then checks the
 * first tab's title and first link.
 */
package li.yapp.sdk.model.api

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.ContentStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's own Retrofit service, built by YLRetrofitModule from the endpoint setting, reads the
 * tab bar from the content server's stand-in; the links in it point back at the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class YLServiceStandInTest {

    @Test
    fun readsTheTabBarFromTheStandIn() {
        ContentStandIn().use { server ->
            val service = YLRetrofitModule.provideYLService(ApplicationProvider.getApplicationContext(), shouldUpdate = true)
            // body() is null for an error response, so the !! turns a failed request into a
            // NullPointerException before any assertion runs.
            val tabBar = runBlocking { service.requestTabBar() }.body()!!
            assertEquals("ホーム", tabBar.feed.entry.first().title)
            // startsWith, not equality: the tab id after /api/tab/ is left open.
            assertTrue(tabBar.feed.entry.first().link.first().href.startsWith(server.base + "/api/tab/"))
        }
    }
}
