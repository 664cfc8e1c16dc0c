/*
 * Parses an AR feed with YLGsonUtil and passes it to YLARCoreAugmentedImageMapper.toData, checking
 * which entries become contents and where each field comes from. The feed has three entries: a
 * full one, one with no enclosure link and one with no content image. Only the first is expected
 * to remain, so single() also checks that the other two are dropped.
 */
package li.yapp.sdk.features.ar.domain.usecase

import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.ar.data.api.YLARCoreAugmentedImageJSON
import org.junit.Assert.assertEquals
import org.junit.Test

class YLARCoreAugmentedImageMapperTest {
    @Test
    fun imagesWithAnOverlayBecomeContentsWithTheirTapTarget() {
        val json = """
            {"feed": {"id": "5", "title": "AR", "analytics": {"screen-name": "AR poster"},
              "entry": [
                {"id": "1", "title": "Poster",
                 "content": {"src": "https://app.example/poster.jpg", "type": "image/jpeg"},
                 "link": [{"href": "https://app.example/overlay.png", "type": "image/png", "rel": "enclosure"},
                          {"href": "https://app.example/campaign", "type": "text/html", "rel": "alternate"}],
                 "analytics": {"category": "ar", "label": "poster"}},
                {"id": "2", "title": "No overlay", "content": {"src": "https://app.example/other.jpg"}},
                {"id": "3", "title": "No image", "link": [{"href": "https://app.example/o.png", "rel": "enclosure"}]}]}}
        """.trimIndent()

        val data = YLARCoreAugmentedImageMapper.toData(YLGsonUtil.gson().fromJson(json, YLARCoreAugmentedImageJSON::class.java))

        // The screen name comes from the feed's analytics "screen-name", not from its title.
        assertEquals("AR poster", data.screenName)
        val content = data.contents.single()
        // content.src becomes imageUrl. The enclosure link becomes overlayUrl, and the alternate
        // link becomes transitionUrl.
        assertEquals("https://app.example/poster.jpg", content.imageUrl)
        assertEquals("https://app.example/overlay.png", content.overlayUrl)
        assertEquals("https://app.example/campaign", content.transitionUrl)
        // The entry's own analytics carry over to the content.
        assertEquals("poster", content.analytics.label)
    }
}
