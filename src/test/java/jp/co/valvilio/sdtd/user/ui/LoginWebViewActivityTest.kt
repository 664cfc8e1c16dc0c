/*
 * Tests LoginWebViewActivity against an endpoint set in partner.endpoint. A LoginService is built
 * with one web auth provider under the alias "jid_web" and installed as the singleton. The
 * activity is then opened with that alias as an intent extra. The test checks that the loaded page
 * is the authorize URL carrying the provider's settings, and that a redirect with a code finishes
 * with RESULT_OK and returns the code.
 */
package jp.co.valvilio.sdtd.user.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.login.LoginService
import app.login.RealLoginService
import app.token.AuthConfig
import com.android.volley.Network
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.NoCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The SDK's sign-in page opens the stand-in's authorize page and hands back the code of its redirect. */
@RunWith(RobolectricTestRunner::class)
class LoginWebViewActivityTest {
    /**
     * Clears the process-wide endpoint so later tests do not see this one.
     */
    @After
    fun clearSetting() {
        System.clearProperty("partner.endpoint")
    }

    @Test
    fun opensTheAuthorizePageAndReturnsTheCodeOfTheRedirect() {
        System.setProperty("partner.endpoint", "http://127.0.0.1:8090")
        val builder = LoginService.Builder(ApplicationProvider.getApplicationContext())
        // The page makes no request of its own; a queue that sends nothing.
        builder.httpClient = RequestQueue(NoCache(), Network { throw VolleyError("no network here") })
        // Registered under the alias that the intent extra below names.
        builder.webAuthProviders["jid_web"] = AuthConfig(
            AuthConfig.AuthConfigBuilder().apply {
                clientId = "pointcard_app"
                scopes = hashSetOf("memberinfo_read_point")
                redirectUri = "https://pointcard.pointsite.example"
                domain = "app.pointsite.example"
                serviceId = "s001"
            },
        )
        // Set before the activity is built, so setup() runs with this service installed.
        LoginService.instance = RealLoginService(builder)
        val activity = Robolectric.buildActivity(
            LoginWebViewActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), LoginWebViewActivity::class.java)
                .putExtra("rakuten.intent.extra.AUTH_ALIAS", "jid_web"),
        ).setup().get()

        // The last URL handed to the WebView, parsed so its path and query can be checked
        // separately.
        val page = Uri.parse(shadowOf(activity.webView).lastLoadedUrl)
        // Dropping the query shows the page is the authorize path on the endpoint host.
        assertEquals("http://127.0.0.1:8090/engine/authorize", page.buildUpon().clearQuery().build().toString())
        assertEquals("pointcard_app", page.getQueryParameter("client_id"))
        assertEquals("https://pointcard.pointsite.example", page.getQueryParameter("redirect_uri"))
        // serviceId from the config is sent as service_id.
        assertEquals("s001", page.getQueryParameter("service_id"))

        // Simulates the page redirecting to the configured redirect URI. true means the client
        // took the URL over instead of loading it.
        assertTrue(shadowOf(activity.webView).webViewClient.shouldOverrideUrlLoading(activity.webView, "https://pointcard.pointsite.example?code=c-123"))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result intent carries the value of the redirect's code parameter.
        assertEquals("c-123", shadowOf(activity).resultIntent.getStringExtra("code"))
    }
}
