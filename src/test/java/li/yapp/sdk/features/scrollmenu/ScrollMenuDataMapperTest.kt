/*
 * Checks that ScrollMenuDataMapper turns a scroll menu feed into ScrollMenuData. The feed's
 * categories set the bar's height, style, swipe and font weight. Each entry becomes a sub-tab with
 * its title, icon, colours and link. The mapper takes an Android context, here the Robolectric
 * application.
 */
package li.yapp.sdk.features.scrollmenu

import android.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.scrollmenu.data.api.YLScrollMenuJSON
import li.yapp.sdk.features.scrollmenu.data.api.mapper.ScrollMenuDataMapper
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScrollMenuDataMapperTest {
    private val json = """
        {"feed": {"id": "menu", "title": "Menu",
          "category": [
            {"scheme": "https://app.example/ns#!/scrollmenu?height", "term": "44"},
            {"scheme": "https://app.example/ns#!/scrollmenu?style", "term": "0"},
            {"scheme": "https://app.example/ns#!/scrollmenu?swipeable", "term": "0"},
            {"scheme": "https://app.example/ns#!/appearance?text-font-weight", "term": "bold"}
          ],
          "entry": [
            {"id": "a", "title": "News", "content": {"src": "news.png", "type": "image/png"},
             "category": [{"scheme": "https://app.example/ns#!/appearance?title-color", "term": "#ff0000"}],
             "link": [{"href": "https://app.example/api/tab/pr/1", "type": "application/json"}]},
            {"id": "b", "title": "Shops",
             "link": [{"href": "https://app.example/api/tab/shop/1", "type": "application/json"}]}
          ]}}
    """.trimIndent()

    @Test
    fun mapsTheSubTabsAndTheBarSettings() {
        val data = ScrollMenuDataMapper(ApplicationProvider.getApplicationContext())
            .mapToEntity(YLGsonUtil.gson().fromJson(json, YLScrollMenuJSON::class.java))

        assertEquals(listOf("News", "Shops"), data.items.map { it.title })
        assertEquals("news.png", data.items[0].iconPath)
        // A title-color of #ff0000 becomes Color.RED, while the entry without one gets
        // Color.TRANSPARENT.
        assertEquals(Color.RED, data.items[0].colors.normalTab.titleColor)
        assertEquals(Color.TRANSPARENT, data.items[1].colors.normalTab.titleColor)
        // The sub-tab keeps its original entry, so the entry's link list can still be read from
        // it.
        assertEquals("https://app.example/api/tab/shop/1", data.items[1].entry.link[0].href)
        // The height term 44 is read as 44.dp.
        assertEquals(44.dp, data.settings.menu.height)
        // Font weight bold becomes TextStyle.BOLD.
        assertEquals(ScrollMenuData.Settings.MenuSettings.TextStyle.BOLD, data.settings.menu.textStyle)
        // With the style term 0, the indicator's position is Front.
        assertEquals(ScrollMenuData.Settings.IndicatorSetting.Position.Front, data.settings.indicator.position)
        // swipeable 0 turns swipe off, while looping stays on even though the feed has no category
        // for it.
        assertFalse(data.settings.enableSwipe)
        assertTrue(data.settings.enableLoop)
    }
}
