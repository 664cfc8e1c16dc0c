package li.yapp.sdk.model.gson.fragmented

import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.model.gson.YLContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class YLTabbarJSONTest {
    private val json = """
        {"feed": {
          "title": "App",
          "category": [{"scheme": "https://app.example/ns#!/appearance?tabbar-tint-color", "term": "#ff0000"}],
          "more": {"title": "More", "content": {"src": "00-more.png", "type": "image/png", "filter": "none"}},
          "setting": {"deep-link-allow-list": {"enabled": "1", "list": ["https://shop.example/"]}},
          "contributor": [{"name": "premium", "uri": "https://app.example/api/tab/custom/9"}],
          "entry": [
            {"id": "1", "title": "Home",
             "link": [{"href": "https://app.example/api/tab/atom/1", "type": "application/json"}],
             "content": {"src": "home.png", "type": "image/png"}},
            {"id": "2", "title": "Cart",
             "category": [{"scheme": "https://app.example/ns/navigationbar?right", "term": "1"}],
             "link": [{"href": "https://app.example/api/tab/custom/2", "type": "application/json"}]}
          ]
        }}
    """.trimIndent()

    @Test
    fun readsTheTabsAndTheirSettings() {
        val feed = YLGsonUtil.gson().fromJson(json, YLTabbarJSON::class.java).feed

        assertEquals(listOf("Home", "Cart"), feed.entry.map { it.title })
        val home = feed.entry[0]
        assertEquals("https://app.example/api/tab/atom/1", home.link[0].href)
        assertEquals("application/json", home.link[0].type)
        assertEquals("home.png", home.content?.src)
        assertEquals(YLContent.Filter.COLOR, home.content?.filterType)
        assertEquals(YLContent.Filter.NONE, feed.more.content.filterType)
        assertEquals("#ff0000", feed.category[0].term)
        assertEquals(listOf("https://shop.example/"), feed.setting.deepLinkAllowList.list)
        assertEquals("premium", feed.contributor[0].name)
    }

    @Test
    fun findsTheRightButtonEntry() {
        val feed = YLGsonUtil.gson().fromJson(json, YLTabbarJSON::class.java).feed
        assertEquals("2", feed.firstRightButtonEntry?.id)

        val noButton = YLGsonUtil.gson().fromJson("""{"feed": {"entry": [{"id": "1"}]}}""", YLTabbarJSON::class.java)
        assertNull(noButton.feed.firstRightButtonEntry)
    }
}
