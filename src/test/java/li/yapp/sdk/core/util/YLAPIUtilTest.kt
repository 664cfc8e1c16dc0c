/*
 * Checks that YLAPIUtil reads the API endpoint from the system property named by
 * ENDPOINT_PROPERTY, and that it falls back to https on app.example when the property is unset. It
 * also checks that the URL helpers build on that endpoint. A system property is shared by the
 * whole JVM and outlives a test, so clearSetting removes it after every test.
 */
package li.yapp.sdk.core.util

import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class YLAPIUtilTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun clearSetting() {
        System.clearProperty(YLAPIUtil.ENDPOINT_PROPERTY)
    }

    @Test
    fun takesTheEndpointFromTheSettingElseTheFallbackHost() {
        // With no property set, the endpoint is https, with app.example as both the host and the
        // third component.
        assertEquals(YLAPIUtil.Endpoint("https", "app.example", "app.example"), YLAPIUtil.endpoint(context))

        System.setProperty(YLAPIUtil.ENDPOINT_PROPERTY, "http://127.0.0.1:8080")
        val endpoint = YLAPIUtil.endpoint(context)
        assertEquals("http", endpoint.scheme)
        assertEquals("127.0.0.1:8080", endpoint.host)
        assertEquals("127.0.0.1", endpoint.component3())
    }

    @Test
    fun makesPathsAbsoluteOnTheEndpoint() {
        System.setProperty(YLAPIUtil.ENDPOINT_PROPERTY, "http://127.0.0.1:8080")
        assertEquals(
            "http://127.0.0.1:8080/static/2x/icon/a.png",
            YLAPIUtil.getAbsoluteUrl(context, "static/2x/icon/a.png"),
        )
        // A value that has its own scheme is returned as it is instead of being joined to the
        // endpoint.
        assertEquals("https://cdn.example/a.png", YLAPIUtil.getAbsoluteUrl(context, "https://cdn.example/a.png"))
    }

    @Test
    fun knowsTheWebViewTabsOfTheContentServer() {
        // Only custom tabs on the endpoint's host count. A photo tab, or the same path on another
        // host, does not.
        assertTrue(YLAPIUtil.isWebViewLink(context, "https://app.example/api/tab/custom/12"))
        assertFalse(YLAPIUtil.isWebViewLink(context, "https://app.example/api/tab/photo/12"))
        assertFalse(YLAPIUtil.isWebViewLink(context, "https://other.example/api/tab/custom/12"))
    }
}
