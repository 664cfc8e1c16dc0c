/*
 * Checks LegalData.from, which reads a YLLegalJSON feed parsed by YLGsonUtil's Gson into a feed
 * id, one item per entry, a logo URL and the rights text.
 */
package li.yapp.sdk.features.legal

import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.legal.data.api.YLLegalJSON
import li.yapp.sdk.features.legal.domain.entity.LegalData
import org.junit.Assert.assertEquals
import org.junit.Test

class LegalDataTest {
    @Test
    fun mapsThePagesTheBadgeAndTheRights() {
        val json = """
            {"feed": {"id": "legal", "title": "Legal", "rights": "(c) Example",
              "link": [{"rel": "logo", "href": "https://app.example/badge.png"}],
              "entry": [{"id": "1", "title": "Terms", "link": [{"href": "https://app.example/terms.html", "type": "text/html"}]}]}}
        """.trimIndent()
        val data = LegalData.from(YLGsonUtil.gson().fromJson(json, YLLegalJSON::class.java))

        assertEquals("legal", data.feedId)
        assertEquals(listOf("Terms"), data.feedItems.map { it.title })
        // The logo URL comes from the feed link whose rel is logo.
        assertEquals("https://app.example/badge.png", data.logoUrl)
        assertEquals("(c) Example", data.rights)
    }
}
