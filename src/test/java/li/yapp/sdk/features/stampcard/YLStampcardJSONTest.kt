/*
 * Checks that a stamp card feed parses into YLStampcardJSON with the app's Gson and that its
 * helpers read it. StampImagePredicate says which slots are stamped, and urlLink gives an entry's
 * link or an empty string. The appearance colours become Android colours, and margin.withDensity
 * scales the margins to pixels. The last test parses the result of a refused stamp and reads its
 * notices.
 */
package li.yapp.sdk.features.stampcard

import android.graphics.Color
import android.graphics.Rect
import androidx.test.core.app.ApplicationProvider
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.stampcard.data.api.YLStampcardJSON
import li.yapp.sdk.features.stampcard.data.api.YLStampcardResultJSON
import li.yapp.sdk.features.stampcard.presentation.view.StampImagePredicate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YLStampcardJSONTest {
    private val json = """
        {"feed": {"id": "card1", "title": "Stamps", "updated": "2026-12-01T10:00:00+09:00",
          "header": {"title": "Collect 3", "appearance": {"text-color": "#ff0000", "text-font-size": 18}},
          "footer": {"title": "Scan", "appearance": {"background-color": "#0000ff"}},
          "appearance": {"column-number": 4, "margin": {"top": 8, "left": 4, "bottom": 8, "right": 4}},
          "entry": [
            {"id": "1", "image": {"stamp": {"src": "https://app.example/stamp.png", "type": "image/png", "size": {"width": 80, "height": 80}}}},
            {"id": "2", "image": {"stamp": {"src": "", "type": ""}}},
            {"id": "3", "image": {"stamp": {"src": "", "type": ""}},
             "link": [{"href": "https://app.example/api/tab/coupon/detail/c1", "type": "application/json"}]}
          ]}}
    """.trimIndent()

    @Test
    fun readsTheSlotsAndWhichAreStamped() {
        val feed = YLGsonUtil.gson().fromJson(json, YLStampcardJSON::class.java).feed

        // Only slot 1 has a stamp image source; the empty src and type of slots 2 and 3 count as
        // unstamped. invoke is called on INSTANCE and its result is cast to Boolean.
        assertEquals(listOf(true, false, false), feed.entry.map { StampImagePredicate.INSTANCE.invoke(it) as Boolean })
        assertEquals(80, feed.entry[0].image.stamp.size.width)
        // An entry without a link reads as an empty string.
        assertEquals("", feed.entry[1].urlLink)
        assertEquals("https://app.example/api/tab/coupon/detail/c1", feed.entry[2].urlLink)
        assertEquals(Color.RED, feed.header!!.appearance.textColorAsAndroidColor)
        // A font size of 18 reads as the Float 18f.
        assertEquals(18f, feed.header!!.appearance.textFontSize)
        assertEquals(Color.BLUE, feed.footer!!.appearance.backgroundColorAsAndroidColor)
        assertEquals(4, feed.appearance.columnNumber)
        val density = ApplicationProvider.getApplicationContext<android.app.Application>().resources.displayMetrics.density
        // Rect takes left, top, right and bottom, so the margins left 4, top 8, right 4 and bottom
        // 8 are each multiplied by density and truncated with toInt; at density 1.5 that gives 6,
        // 12, 6, 12.
        assertEquals(Rect((4 * density).toInt(), (8 * density).toInt(), (4 * density).toInt(), (8 * density).toInt()),
            feed.appearance.margin.withDensity(ApplicationProvider.getApplicationContext()))
        // The updated string is only checked to parse to something non-null.
        assertTrue(feed.updated != null)
    }

    @Test
    fun readsTheNoticesOfARefusedStamp() {
        // A result that holds only notices still parses, and notice keeps the server's list as
        // given.
        val result = YLGsonUtil.gson().fromJson("""{"feed": {"notice": ["Already stamped today"]}}""", YLStampcardResultJSON::class.java)
        assertEquals(listOf("Already stamped today"), result.feed.notice)
    }
}
