/*
 * Tests RPCWebViewActivity against a fixed partner.endpoint. The page in the intent's data URI
 * must be loaded with its path kept and its host swapped for the endpoint. handleUrl must finish
 * the activity with RESULT_OK only when a URL reaches the redirect path.
 */
package jp.co.valvilio.rennevia.partnersdk.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RPCWebViewActivityTest {
    /**
     * The property is process-wide, so it is cleared to keep later tests from inheriting it.
     */
    @After
    fun clearSetting() {
        System.clearProperty("partner.endpoint")
    }

    /**
     * setup() takes the activity through create, start and resume, so the WebView has loaded its
     * page before get() returns.
     */
    private fun open() = Robolectric.buildActivity(
        RPCWebViewActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), RPCWebViewActivity::class.java)
            .setData(Uri.parse("https://pointcard.partner.example/sp/inc/app_sdk/tnc3_mail/"))
            .putExtra(RPCWebViewActivity.EXTRA_REDIRECT_URL, "/engine/login"),
    ).setup().get()

    @Test
    fun showsThePageOnTheStandInAndEndsWithOkAtTheRedirectUrl() {
        System.setProperty("partner.endpoint", "http://127.0.0.1:8090")
        val activity = open()
        // Only the path of the data URI survives. Its scheme and host are replaced by the
        // endpoint.
        assertEquals("http://127.0.0.1:8090/sp/inc/app_sdk/tnc3_mail/", shadowOf(activity.webView).lastLoadedUrl)

        // A path other than the redirect path is not handled, and the activity keeps running.
        assertFalse(activity.handleUrl("http://127.0.0.1:8090/sp/inc/app_sdk/other/"))
        assertFalse(activity.isFinishing)
        // The redirect path, here with a query, is taken over and ends the activity with
        // RESULT_OK.
        assertTrue(activity.handleUrl("http://127.0.0.1:8090/engine/login?code=1"))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
