/*
 * Reads the home JSON file for each animated layout kind under stubs/server/data/api/tab/home and
 * replaces the {{base}} placeholder with a local address. It then parses the file with YLGsonUtil
 * into YLHomeJSON and checks that the first entry maps its image and its link. The path is
 * relative, so it resolves against the working directory of the test run.
 */
package li.yapp.sdk.features.animationlayout

import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class YLHomeJSONTest {

    @Test
    fun eachAnimatedHomeMapsItsPanelsWithImageAndLink() {
        for (kind in listOf("flip", "mosaic", "thumbnail", "circlefade", "horizontal", "vertical")) {
            val text = File("stubs/server/data/api/tab/home/$kind/1.json").readText()
                .replace("{{base}}", "http://127.0.0.1:8089")
            val json = YLGsonUtil.gson().fromJson(text, YLHomeJSON::class.java)

            // The kind is passed as the assertion message, so a failure names the file that broke.
            assertTrue(kind, json.feed.entry.isNotEmpty())
            val first = json.feed.entry.first()
            assertEquals(kind, "http://127.0.0.1:8089/media/home_${kind}_1.jpg", first.contentImageUrl)
            assertEquals(kind, "http://127.0.0.1:8089/api/tab/photo/1", first.link.first().href)
        }
    }
}
