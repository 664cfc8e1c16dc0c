/*
 * Checks how YLPhotoMapper turns parsed YLPhotoJSON feeds into album and gallery models. Each test
 * parses inline JSON with the app's Gson, maps it with toPhotoInfo or toPhotoDetailInfo, and reads
 * the resulting cells. The last test also writes the album's cells out with Gson and reads them
 * back as YLPhotoDetailCell, so the title and link fields of the two cell types must stay
 * JSON-compatible.
 */
package li.yapp.sdk.features.photo.data

import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.photo.data.api.YLPhotoJSON
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailCell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class YLPhotoMapperTest {
    private fun json(text: String) = YLGsonUtil.gson().fromJson(text, YLPhotoJSON::class.java)

    @Test
    fun anAlbumHasOneCellPerGalleryWithALink() {
        val info = YLPhotoMapper.toPhotoInfo(
            json(
                """
                {"feed": {"id": "7", "title": "Album", "entry": [
                  {"id": "10", "title": "Summer", "link": [{"href": "https://app.example/api/tab/photo/7?id=10", "type": "application/json"}],
                   "content": {"src": "https://app.example/summer.jpg", "type": "image/jpeg"}},
                  {"id": "11", "title": "Without link"}]}}
                """,
            ),
        )

        assertEquals("Album", info.title)
        // Entry 11 has no link and yields no cell, so only 10 is left.
        assertEquals(listOf("10"), info.cells.map { it.id })
        // The cell's link is the entry's link, here the gallery's JSON address, and its content is
        // the entry's image source.
        assertEquals("https://app.example/api/tab/photo/7?id=10", info.cells[0].link.href)
        assertEquals("https://app.example/summer.jpg", info.cells[0].content.src)
    }

    @Test
    fun aGalleryReadsItsPhotosAndWhetherItsGridIsSquare() {
        val square = YLPhotoMapper.toPhotoDetailInfo(
            json(
                """
                {"feed": {"id": "10", "title": "Summer",
                  "category": [{"scheme": "https://app.example/ns/photo?square", "term": "1"}],
                  "entry": [{"id": "100", "title": "Beach", "link": [{"href": "https://app.example/beach.jpg", "type": "image/jpeg"}],
                   "content": {"src": "https://app.example/beach_s.jpg", "type": "image/jpeg"}}]}}
                """,
            ),
        )
        // A feed with no category at all: the square flag comes out false.
        val plain = YLPhotoMapper.toPhotoDetailInfo(json("""{"feed": {"id": "12", "title": "Plain", "entry": []}}"""))

        // Only the feed carrying the square category with term "1" reads as square.
        assertTrue(square.isSquare)
        assertFalse(plain.isSquare)
        assertEquals("https://app.example/beach.jpg", square.cells.single().link.href)
        assertEquals("https://app.example/beach_s.jpg", square.cells.single().content.src)
    }

    @Test
    fun theAlbumsCellsPassedOnAsJsonReadBackAsGalleryCells() {
        val cells = YLPhotoMapper.toPhotoInfo(
            json(
                """{"feed": {"id": "7", "title": "Album", "entry": [{"id": "10", "title": "Summer",
                   "link": [{"href": "https://app.example/summer.jpg"}], "content": {"src": "https://app.example/s.jpg"}}]}}""",
            ),
        ).cells
        val gson = YLGsonUtil.gson()

        // The album cells are written to JSON and read back with Array<YLPhotoDetailCell> as the
        // target type; title and link must survive the trip.
        val read: Array<YLPhotoDetailCell> = gson.fromJson(gson.toJson(cells), Array<YLPhotoDetailCell>::class.java)

        assertEquals("Summer", read.single().title)
        assertEquals("https://app.example/summer.jpg", read.single().link.href)
    }
}
