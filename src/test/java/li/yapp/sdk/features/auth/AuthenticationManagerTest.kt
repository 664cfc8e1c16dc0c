/*
 * Checks that AuthenticationManager keeps a signed-in member across manager instances and that
 * AuthJSONMapper turns the sign-in screen feed into its design data. The first test reads state
 * through new managers on the same application context, so sign-in state must live outside any one
 * instance. Robolectric gives each test a fresh application, so state from one test doesn't carry
 * into the next.
 */
package li.yapp.sdk.features.auth

import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.auth.data.api.YLAuthJSON
import li.yapp.sdk.features.auth.data.api.mapper.AuthJSONMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthenticationManagerTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * isSignedIn reports through a callback; result!! throws unless the callback ran before
     * isSignedIn returned, so this helper depends on that call being synchronous.
     */
    private fun signedIn(manager: AuthenticationManager): Boolean {
        var result: Boolean? = null
        manager.isSignedIn { result = it }
        return result!!
    }

    @Test
    fun signInKeepsTheMemberUntilSignOut() {
        val manager = AuthenticationManager(context)
        assertFalse(signedIn(manager))

        manager.signIn("member@example.com")
        // A freshly built manager must see the sign-in, which shows the member is stored beyond
        // the manager that signed in.
        assertTrue(signedIn(AuthenticationManager(context)))
        assertEquals("member@example.com", AuthenticationManager(context).getEmail())

        manager.signOut()
        assertFalse(signedIn(AuthenticationManager(context)))
        // After signOut, the same manager that signed in reports no email.
        assertNull(manager.getEmail())
    }

    @Test
    fun mapsTheSignInScreenDesign() {
        val json = """
            {"feed": {"id": "auth", "title": "Members",
              "category": [{"scheme": "https://app.example/ns#!/appearance?button-color", "term": "#ff0000"}],
              "link": [
                {"rel": "logo", "href": "https://app.example/logo.png", "type": "image/png"},
                {"rel": "enclosure", "href": "https://app.example/bg1.jpg", "type": "image/jpeg"},
                {"rel": "enclosure", "href": "https://app.example/bg2.jpg", "type": "image/jpeg"}
              ]}}
        """.trimIndent()
        val data = AuthJSONMapper(context).map(YLGsonUtil.gson().fromJson(json, YLAuthJSON::class.java))

        assertEquals("Members", data.title)
        assertEquals("https://app.example/logo.png", data.logoUrl)
        assertEquals(listOf("https://app.example/bg1.jpg", "https://app.example/bg2.jpg"), data.backgroundImageUrls)
        // The feed has only image enclosures and no video link, so the video URL is expected to be
        // null.
        assertNull(data.backgroundVideoUrl)
        // The category term "#ff0000" is expected to become Color.RED. The text color is expected
        // to be white even though the feed sets none.
        assertEquals(Color.RED, data.buttonColor)
        assertEquals(Color.WHITE, data.buttonTextColor)
    }
}
