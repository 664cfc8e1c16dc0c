/*
 * Checks that CatalogMapper turns a catalog feed into CatalogData: the display style from a
 * category term, the products in feed order with their links and images, and tracking data from
 * the feed's title and id. A helper builds the same two-product feed for any style term. The
 * file-based test parses a catalog JSON file read from disk after filling in its base-address
 * placeholder.
 */
package li.yapp.sdk.features.catalog.data.api

import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.catalog.domain.entity.CatalogData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CatalogMapperTest {
    /**
     * The style is spliced into the JSON unescaped, so a value containing a quote would break
     * parsing; only the term of this one category changes between calls.
     */
    private fun catalog(style: String) = YLGsonUtil.gson().fromJson(
        """
        {"feed": {"id": "catalog-1", "title": "Products",
          "category": [{"scheme": "https://app.example/ns#!/product?style", "term": "$style"}],
          "entry": [
            {"id": "p1", "title": "Tote bag", "content": {"src": "p1_600x600.png", "type": "image/png"},
             "link": [{"href": "https://app.example/api/tab/catalog/detail/p1", "type": "application/json"}]},
            {"id": "p2", "title": "Mug", "content": {"src": "p2_600x600.png", "type": "image/png"},
             "link": [{"href": "https://app.example/api/tab/catalog/detail/p2", "type": "application/json"}]}
          ]}}
        """.trimIndent(),
        CatalogJSON::class.java,
    )

    @Test
    fun mapsTheStyleTheProductsAndTheTracking() {
        // "tile-square" is expected to map to TILE_SQUARE; "list" and "tile-rectangle" are checked
        // further down against their own enum values.
        val data = CatalogMapper().mapToCatalogData(catalog("tile-square"))

        assertEquals(CatalogData.Style.TILE_SQUARE, data.style)
        assertEquals(listOf("Tote bag", "Mug"), data.items.map { it.title })
        assertEquals("https://app.example/api/tab/catalog/detail/p1", data.items[0].link[0].href)
        assertEquals("p1_600x600.png", data.items[0].content?.src)
        // Tracking data is expected to take the feed's title and id, not any entry's fields.
        assertEquals(CatalogData.TrackingData(title = "Products", id = "catalog-1"), data.trackingData)
        assertEquals(CatalogData.Style.LIST, CatalogMapper().mapToCatalogData(catalog("list")).style)
        assertEquals(CatalogData.Style.TILE_RECTANGLE, CatalogMapper().mapToCatalogData(catalog("tile-rectangle")).style)
    }

    @Test
    fun mapsTheStandInServersCatalog() {
        // The path is relative to the working directory, so the test throws FileNotFoundException
        // if run from elsewhere. Every "{{base}}" placeholder is replaced before parsing, so the
        // expected hrefs start with the loopback address.
        val text = java.io.File("stubs/server/data/api/tab/catalog/1.json").readText().replace("{{base}}", "http://127.0.0.1")
        val data = CatalogMapper().mapToCatalogData(YLGsonUtil.gson().fromJson(text, CatalogJSON::class.java))

        assertEquals(CatalogData.Style.TILE_SQUARE, data.style)
        assertEquals(4, data.items.size)
        assertEquals("http://127.0.0.1/api/tab/catalog/detail/p1", data.items[0].link[0].href)
    }

    @Test
    fun anUnknownStyleIsNone() {
        // A term with no matching style yields a null style rather than a default one.
        assertNull(CatalogMapper().mapToCatalogData(catalog("carousel")).style)
    }
}
