/*
 * Checks how BookReaderRepository turns a book SKU feed into page metadata. That covers binding,
 * paging and scroll direction from category terms, the defaults when terms are missing, and for
 * PDF books the file URL and download button. Each test parses feed JSON into YLBookSkuJSON and
 * gives it to a proxied YLService. It then calls requestBookMetaData with a content type and casts
 * the result to the metadata class that type should produce.
 */
package li.yapp.sdk.features.ebook.data.repository

import io.reactivex.Single
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.ebook.data.api.YLBookSkuJSON
import li.yapp.sdk.features.ebook.domain.entity.BindingDirection
import li.yapp.sdk.features.ebook.domain.entity.BookContentType
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPageMetaData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPageMetaData
import li.yapp.sdk.features.ebook.domain.entity.PagingType
import li.yapp.sdk.features.ebook.domain.entity.ScrollDirection
import li.yapp.sdk.model.api.YLService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookReaderRepositoryTest {
    /**
     * The proxy returns the same parsed SKU from requestBookPreviewData whatever URL is asked for;
     * any other service method throws, failing the test.
     */
    private fun repository(json: String): BookReaderRepository {
        val sku = YLGsonUtil.gson().fromJson(json, YLBookSkuJSON::class.java)
        val service = Proxy.newProxyInstance(YLService::class.java.classLoader, arrayOf(YLService::class.java)) { _, method, _ ->
            if (method.name == "requestBookPreviewData") Single.just(sku) else throw UnsupportedOperationException(method.name)
        } as YLService
        return BookReaderRepository(service)
    }

    /**
     * Builds one category object whose scheme ends with key; tests change only the key and term.
     */
    private fun category(key: String, term: String) = """{"scheme": "https://app.example/ns/$key", "term": "$term"}"""

    @Test
    fun aBookBoundOnTheLeftWithThumbnailsScrollsVerticallyAsSet() = runBlocking {
        // Binding term "1" is expected to give Left, and the paging and scroll terms set
        // Thumbnails and Vertical; IMAGE content must give BookImageListPageMetaData or the cast
        // fails.
        val meta = repository(
            """{"feed": {"id": "1", "title": "Book", "category": [${category("book?binding", "1")},
               ${category("book?paging_type", "thumbnails")}, ${category("book?scroll", "vertical")}],
               "entry": [{"content": {"src": "https://app.example/p1.jpg"}}]}}""",
        ).requestBookMetaData("https://app.example/api/tab/book/sku/1", BookContentType.IMAGE) as BookImageListPageMetaData

        assertEquals(BindingDirection.Left, meta.bindingDirection)
        assertEquals(PagingType.Thumbnails, meta.pagingType)
        assertEquals(ScrollDirection.Vertical, meta.scrollDirection)
        assertEquals(listOf("https://app.example/p1.jpg"), meta.pageUrls)
    }

    @Test
    fun withoutSettingsABookIsBoundOnTheRightWithASliderAndScrollsHorizontally() = runBlocking {
        // Only binding "2" is set; the expected Slider paging, Horizontal scroll and hidden
        // download button are what the repository falls back to without those terms.
        val meta = repository(
            """{"feed": {"id": "2", "title": "Book", "category": [${category("book?binding", "2")}],
               "entry": [{"content": {"src": "https://app.example/p1.jpg"}}]}}""",
        ).requestBookMetaData("https://app.example/api/tab/book/sku/2", BookContentType.IMAGE)

        assertEquals(BindingDirection.Right, meta.bindingDirection)
        assertEquals(PagingType.Slider, meta.pagingType)
        assertEquals(ScrollDirection.Horizontal, meta.scrollDirection)
        assertFalse(meta.visibleDownloadButton)
    }

    @Test
    fun aPdfBookTakesItsFileFromTheViewerLinkOfItsSecondEntry() = runBlocking {
        // The first entry is a cover image; the PDF is expected to come from the file query
        // parameter of the second entry's viewer link, and download term "1" shows the button.
        val meta = repository(
            """{"feed": {"id": "3", "title": "Manual", "category": [${category("book?download", "1")}],
               "entry": [{"content": {"src": "https://app.example/cover.jpg", "type": "image/jpeg"}},
                         {"content": {"src": "https://app.example/viewer.html?file=https://app.example/manual.pdf", "type": "text/html"}}]}}""",
        ).requestBookMetaData("https://app.example/api/tab/book/sku/3", BookContentType.PDF) as BookPdfPageMetaData

        // The file parameter's value is used as it stands, and the cover image in the first entry
        // plays no part in pdfUrl.
        assertEquals("https://app.example/manual.pdf", meta.pdfUrl)
        assertTrue(meta.visibleDownloadButton)
    }
}
