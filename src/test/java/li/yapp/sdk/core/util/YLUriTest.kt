/*
 * Checks how YLUri sorts an address against two things set as system properties: the endpoint from
 * YLAPIUtil and a comma-separated list of exception hosts. It also checks how YLUri compares
 * origin and path. clearSettings removes both properties after each test, since the whole JVM
 * shares them.
 */
package li.yapp.sdk.core.util

import android.content.Context
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class YLUriTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun clearSettings() {
        System.clearProperty(YLAPIUtil.ENDPOINT_PROPERTY)
        System.clearProperty(YLUri.EXCEPTION_HOSTS_PROPERTY)
    }

    @Test
    fun tellsTheContentServersAddressesFromOthers() {
        // The endpoint property decides which host counts as the content server.
        System.setProperty(YLAPIUtil.ENDPOINT_PROPERTY, "http://127.0.0.1:8080")
        assertTrue(YLUri(context, "http://127.0.0.1:8080/api/tab/custom/1").isYappli())
        assertTrue(YLUri.from(context, "http://127.0.0.1:8080/qr/5").isApiHost)
        assertFalse(YLUri(context, "https://www.example.com/").isYappli)
        // A tel: address has no host, and it is expected not to match.
        assertFalse(YLUri(context, "tel:0312345678").isApiHost)
    }

    @Test
    fun allowsTheExceptionHostsOnly() {
        // The names are separated by a comma and a space. qr.example is still expected to match,
        // so the spaces around a name make no difference.
        System.setProperty(YLUri.EXCEPTION_HOSTS_PROPERTY, "stamp.example, qr.example")
        assertTrue(YLUri(context, "https://qr.example/s/1").isExceptionHost)
        assertFalse(YLUri(context, "https://www.example.com/s/1").isExceptionHost)
    }

    @Test
    fun comparesOriginAndPathButNotTheQuery() {
        val uri = YLUri(context, "https://shop.example/login/")
        // Port 443 is the default for https, and the trailing slash and the query are ignored. A
        // different scheme or path breaks the match.
        assertTrue(uri.isSameOriginAndPathOnAccountType("https://shop.example:443/login?next=1"))
        assertFalse(uri.isSameOriginAndPathOnAccountType("http://shop.example/login"))
        assertFalse(uri.isSameOriginAndPathOnAccountType("https://shop.example/logout"))
    }
}
