/*
 * Checks that YLVideoMapper turns a video feed into YLVideoData. Each test parses JSON with the
 * app's Gson into YLVideoJSON and maps it through the read helper. The list settings come from the
 * feed's category entries, and each entry becomes one content item. Robolectric supplies
 * android.net.Uri for the link values.
 */
package li.yapp.sdk.features.video.domain.usecase

import android.net.Uri
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.video.data.api.YLVideoJSON
import li.yapp.sdk.features.video.domain.entry.YLVideoData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YLVideoMapperTest {
    /**
     * Parses with the app's own Gson setup, then maps, so both steps are covered.
     */
    private fun read(json: String) = YLVideoMapper.toVideoData(YLGsonUtil.gson().fromJson(json, YLVideoJSON::class.java))

    @Test
    fun mapsEachEntryToAVideoAndReadsTheListSettings() {
        // Each category entry's setting is named by the query part of its scheme, such as header,
        // header-type, style and youtube-play-type, and its value is the term. Here "1" shows the
        // header and "toggle", "list" and "in-app" pick the matching enum values.
        val data = read(
            """
            {"feed": {"id": "v1", "title": "Videos",
              "category": [
                {"scheme": "https://app.example/ns/video?header", "term": "1"},
                {"scheme": "https://app.example/ns/video?header-type", "term": "toggle"},
                {"scheme": "https://app.example/ns/video?style", "term": "list"},
                {"scheme": "https://app.example/ns/video?youtube-play-type", "term": "in-app"}],
              "entry": [
                {"id": "1", "title": "Clip", "link": [{"href": "https://app.example/clip.mp4", "type": "video/mp4"}],
                 "content": {"src": "https://app.example/clip.jpg", "type": "image/jpeg"}},
                {"id": "2", "title": "No link"}]}}
            """,
        )

        assertEquals("v1", data.id)
        assertEquals(listOf("Clip", "No link"), data.contents.map { it.title })
        assertEquals(Uri.parse("https://app.example/clip.mp4"), data.contents[0].linkUri)
        assertEquals("https://app.example/clip.jpg", data.contents[0].imageUrlString)
        // An entry without a link gets Uri.EMPTY, and one without content gets an empty image
        // string, rather than null.
        assertEquals(Uri.EMPTY, data.contents[1].linkUri)
        assertEquals("", data.contents[1].imageUrlString)
        assertTrue(data.headerVisibility)
        assertEquals(YLVideoData.HeaderType.TOGGLE, data.tabType)
        assertEquals(YLVideoData.Style.LIST, data.style)
        assertEquals(YLVideoData.YoutubePlayType.IN_APP, data.youtubePlayType)
    }

    @Test
    fun withoutSettingsShowsATimelineWithoutHeaderAndPlaysYoutubeInItsApp() {
        // With no category entries, every setting falls back to its default: no header, TAB,
        // TIMELINE and YOUTUBE_APP.
        val data = read("""{"feed": {"id": "v2", "title": "Videos", "entry": []}}""")

        assertFalse(data.headerVisibility)
        assertEquals(YLVideoData.HeaderType.TAB, data.tabType)
        assertEquals(YLVideoData.Style.TIMELINE, data.style)
        assertEquals(YLVideoData.YoutubePlayType.YOUTUBE_APP, data.youtubePlayType)
    }
}
