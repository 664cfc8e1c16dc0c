/*
 * Renders pages of an open PDF into bitmaps for the ebook viewer, next to the book's display
 * settings. getPageBitmap works on the default dispatcher and holds the mutex while a page is
 * open, so concurrent calls render one page at a time through the shared renderer.
 */
package li.yapp.sdk.features.ebook.domain.entity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

data class BookPdfPageData(
    override val id: String,
    override val title: String,
    override val bindingDirection: BindingDirection,
    override val buyButtonLabel: String,
    override val recommendBook: RecommendBook?,
    override val pagingType: PagingType,
    override var scrollDirection: ScrollDirection,
    override val visibleDownloadButton: Boolean,
    override val utmParam: String,
    override val restoredPreviousPosition: Boolean,
    val renderer: PdfRenderer,
    val uri: Uri,
) : BookPagesData {

    // PdfRenderer allows only one open page at a time
    private val mutex = Mutex()

    /**
     * Delegates to the renderer on each access rather than storing a count.
     */
    override val pageCount: Int
        get() = renderer.pageCount

    suspend fun getPageBitmap(index: Int): Bitmap {
        return withContext(Dispatchers.Default) {
            mutex.withLock {
                if (index < pageCount) {
                    val page = renderer.openPage(index)
                    // The bitmap is three times the page size, so a 200 by 300 page gives a 600 by
                    // 900 bitmap.
                    val bitmap = Bitmap.createBitmap(
                        (page.width * 3.0).toInt(),
                        (page.height * 3.0).toInt(),
                        Bitmap.Config.ARGB_8888,
                    )
                    val canvas = Canvas(bitmap)
                    // Filled white first so that transparent areas of the page show as white after
                    // rendering.
                    canvas.drawColor(Color.WHITE)
                    canvas.drawBitmap(bitmap, 0f, 0f, null)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    // Closed while the lock is still held, so the next caller can open its page.
                    page.close()
                    bitmap
                } else {
                    // Thrown for any index equal to or above pageCount.
                    throw IndexOutOfBoundsException()
                }
            }
        }
    }
}
