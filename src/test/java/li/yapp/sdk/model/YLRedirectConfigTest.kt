/*
 * Checks the YLRedirectConfig builder. from(context) starts a builder, fakeEntry turns a link into
 * the config's entry, putBundle adds string arguments, and build produces a config whose fields
 * are read back. newBuilder starts a new builder from an existing config's settings, and the
 * original config must stay unchanged.
 */
package li.yapp.sdk.model

import android.app.Activity
import android.content.Context
import li.yapp.sdk.model.gson.YLLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class YLRedirectConfigTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun buildsAFakeEntryWithItsArguments() {
        val config = YLRedirectConfig.from(context)
            .fakeEntry(YLLink(href = "https://app.example/api/tab/atom/1", type = "application/json"))
            .putBundle("NAVIGATION_TITLE", "Atom")
            .activityClass(Activity::class.java)
            .skipBackstack()
            .build()

        // The fake entry must carry exactly one link, holding the given address.
        assertEquals("https://app.example/api/tab/atom/1", config.entry?.link?.single()?.href)
        assertEquals("Atom", config.bundle.getString("NAVIGATION_TITLE"))
        assertEquals(Activity::class.java, config.activityClass)
        assertTrue(config.skipBackstack)
        // No fragment was set, so it stays null.
        assertNull(config.fragment)
    }

    @Test
    fun newBuilderKeepsTheSettingsButLetsTheEntryChange() {
        // This fakeEntry takes only an address.
        val config = YLRedirectConfig.from(context).fakeEntry("https://a.example/").putBundle("index", "2").build()
        val next = config.newBuilder().fakeEntry("https://b.example/", "text/html").build()

        assertEquals("https://b.example/", next.entry?.link?.single()?.href)
        assertEquals("2", next.bundle.getString("index"))
        // Building from newBuilder must leave the first config's entry unchanged.
        assertEquals("https://a.example/", config.entry?.link?.single()?.href)
        // skipBackstack was never called, so it is false.
        assertFalse(next.skipBackstack)
    }
}
