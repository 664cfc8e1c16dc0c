/*
 * Turns a book into page data the reader can display. requestBookPages fetches metadata from
 * BookReaderRepository and branches on its concrete type. PDF metadata goes to pdfRepository for
 * caching and then gets a PdfRenderer. Image-list metadata has its page images downloaded and
 * sized. Both branches hand the caller's progress flow to their repository and copy the shared
 * metadata fields unchanged into the result.
 */
package li.yapp.sdk.features.ebook.domain.usecase

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.net.Uri

import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.features.ebook.data.repository.BookImageReaderRepository
import li.yapp.sdk.features.ebook.data.repository.BookPdfReaderRepository
import li.yapp.sdk.features.ebook.data.repository.BookReaderRepository
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPageData
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPageMetaData
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPageData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPageMetaData
import li.yapp.sdk.features.ebook.domain.entity.YLBookData

import kotlinx.coroutines.flow.MutableSharedFlow
import java.io.FileNotFoundException

/**
 * Holds no mutable state of its own. Each call works only through the injected repositories and
 * context.
 */
internal class BookReaderUseCase(
    private val context: Context,
    private val repository: BookReaderRepository,
    private val pdfRepository: BookPdfReaderRepository,
    private val imageRepository: BookImageReaderRepository,
) {

    /**
     * Suspends until the download for the book's content type finishes. Exceptions from the
     * repositories, or from opening the cached PDF, propagate to the caller uncaught.
     */
    suspend fun requestBookPages(data: YLBookData, progress: MutableSharedFlow<Int>): BookPagesData {
        return when (val meta = repository.requestBookMetaData(data.requestUrl, data.contentType)) {
            is BookPdfPageMetaData -> {
                // cacheable.get() is read twice below: once to open the file descriptor and once
                // for the uri field.
                val cacheable = pdfRepository.cachePdf(meta.pdfUrl, progress)

                BookPdfPageData(
                    id = meta.id,
                    title = meta.title,
                    bindingDirection = meta.bindingDirection,
                    buyButtonLabel = meta.buyButtonLabel,
                    recommendBook = meta.recommendBook,
                    pagingType = meta.pagingType,
                    scrollDirection = meta.scrollDirection,
                    visibleDownloadButton = meta.visibleDownloadButton,
                    utmParam = meta.utmParam,
                    restoredPreviousPosition = meta.restoredPreviousPosition,
                    renderer = context.run {
                        // Because .value is read right away, the renderer is created during this
                        // call rather than on first use. A null descriptor becomes a
                        // FileNotFoundException.
                        lazy {
                            contentResolver.openFileDescriptor(cacheable.get(), "r")?.let {
                                PdfRenderer(it)
                            } ?: throw FileNotFoundException()
                        }
                    }.value,
                    uri = cacheable.get(),
                )
            }

            is BookImageListPageMetaData -> {
                // Downloads all page images first. pageData below is built from the same pageUrls,
                // in the same order.
                imageRepository.downloadImages(meta.pageUrls.map { Uri.parse(it) }, progress)

                BookImageListPageData(
                    id = meta.id,
                    title = meta.title,
                    bindingDirection = meta.bindingDirection,
                    buyButtonLabel = meta.buyButtonLabel,
                    recommendBook = meta.recommendBook,
                    pagingType = meta.pagingType,
                    scrollDirection = meta.scrollDirection,
                    visibleDownloadButton = meta.visibleDownloadButton,
                    utmParam = meta.utmParam,
                    restoredPreviousPosition = meta.restoredPreviousPosition,
                    pageData = meta.pageUrls.map {
                        // When parseImageUrlToSize returns null, width and height both fall back
                        // to 0 instead of failing the whole book.
                        val size = YLImageUtil.parseImageUrlToSize(context, it)
                        BookImageListPageData.PageData(
                            imageUrl = it,
                            width = size?.width ?: 0,
                            height = size?.height ?: 0,
                        )
                    },
                )
            }
        }
    }

    companion object
}
