/*
 * Checks YLPhotoFrameMapper.toPhotoFrameData on feeds parsed with the app's Gson, along with the
 * click handling of the YLPhotoFrameCell it builds. A cell's onClick reports the cell itself and
 * its view's left and right edges to the callback set on it. For that reason the callback must be
 * set before the click.
 */
package li.yapp.sdk.features.photoframe.domain.usecase

import android.view.View
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.photoframe.data.api.YLPhotoFrameJSON
import li.yapp.sdk.features.photoframe.domain.entity.YLPhotoFrameCell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class YLPhotoFrameMapperTest {
    /**
     * Entry 2 has no content, and the test expects it to yield no cell.
     */
    private val json = """
        {"feed": {"id": "3", "title": "Frames", "analytics": {"screen-name": "PhotoFrame"},
          "entry": [
            {"id": "1", "title": "Flowers", "summary": "Taken with #flowers",
             "analytics": {"category": "photoframe", "action": "shoot", "label": "flowers"},
             "content": {"src": "https://app.example/frame1.png", "type": "image/png"}},
            {"id": "2", "title": "No image"}]}}
    """.trimIndent()

    @Test
    fun framesWithAnImageBecomeCellsWithTheirShareMessage() {
        val data = YLPhotoFrameMapper.toPhotoFrameData(YLGsonUtil.gson().fromJson(json, YLPhotoFrameJSON::class.java))

        assertEquals("PhotoFrame", data.screenName)
        assertEquals("3", data.id)
        val cell = data.cells.single()
        assertEquals("https://app.example/frame1.png", cell.url)
        // The entry's summary becomes the share message, and its analytics block travels with the
        // cell.
        assertEquals("Taken with #flowers", cell.shareMessage)
        assertEquals("flowers", cell.analytics.label)
    }

    @Test
    fun withoutAScreenNameNoScreenIsSent() {
        val data = YLPhotoFrameMapper.toPhotoFrameData(
            YLGsonUtil.gson().fromJson("""{"feed": {"id": "", "entry": []}}""", YLPhotoFrameJSON::class.java),
        )

        // An empty feed id and a missing analytics block both come back as null.
        assertNull(data.screenName)
        assertNull(data.id)
    }

    @Test
    fun tappingAFrameChoosesItWithTheEdgesOfItsView() {
        val cell = YLPhotoFrameMapper.toPhotoFrameData(YLGsonUtil.gson().fromJson(json, YLPhotoFrameJSON::class.java)).cells[0]
        var chosen: Triple<YLPhotoFrameCell, Int, Int>? = null
        cell.callback = object : YLPhotoFrameCell.CallBack {
            override fun onSelectFrame(cell: YLPhotoFrameCell, left: Int, right: Int) {
                chosen = Triple(cell, left, right)
            }
        }
        // layout sets the view's left to 40 and right to 140 without a measure pass; those are the
        // numbers the callback must get.
        val view = View(RuntimeEnvironment.getApplication()).apply { layout(40, 0, 140, 100) }

        cell.onClick(view)

        assertSame(cell, chosen!!.first)
        assertEquals(40, chosen!!.second)
        assertEquals(140, chosen!!.third)
    }
}
