package li.yapp.sdk.model.gson

import android.content.Context
import li.yapp.sdk.core.util.YLGsonUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class YLCommonEntryTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun readsAnEntryWithItsDateAndCategoryValues() {
        val entry = YLGsonUtil.gson().fromJson(
            """{"id": "7", "title": "News", "summary": "Hello", "updated": "2024-05-01T10:00:00+09:00",
                "category": [{"scheme": "https://app.example/ns/notification?type", "term": "geofence"}]}""",
            YLEntry::class.java,
        )
        assertEquals("7", entry.id)
        assertEquals(1714525200000L, entry.updated?.time)
        assertTrue(entry.category.hasCategoryValue(context, "notification?type"))
        assertEquals("geofence", entry.category.getCategoryValue(context, "notification?type"))
        assertFalse(entry.category.hasCategoryValue(context, "type"))
        assertNull(entry.category.getCategoryValue(context, "notification?frequency"))
    }

    @Test
    fun wrapsALinkIntoAFakeEntry() {
        val entry = YLCommonEntry.makeFakeEntry(YLLink(href = "https://app.example/api/tab/atom/1", type = "application/json", title = "Atom"))
        assertEquals("Atom", entry.title)
        assertEquals("https://app.example/api/tab/atom/1", entry.link.single().href)

        val byUrl = YLCommonEntry.makeFakeEntry("https://www.example.com/", "text/html")
        assertEquals("text/html", byUrl.link.single().type)
    }
}
