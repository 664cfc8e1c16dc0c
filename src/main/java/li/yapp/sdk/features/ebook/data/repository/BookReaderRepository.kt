/*
 * Fetches a book's preview feed from YLService and turns it into reader settings: binding side,
 * scroll direction, paging style, download button visibility, UTM source, resume behaviour, seller
 * label and an optional recommended book. Each setting comes from a feed category whose scheme
 * ends in a key such as book?scroll, looked up through bookCategoryValue. The content type passed
 * by the caller decides whether the result holds page image URLs or a single PDF URL.
 */
package li.yapp.sdk.features.ebook.data.repository

import android.annotation.SuppressLint
import android.net.Uri
import li.yapp.sdk.features.ebook.domain.entity.BindingDirection
import li.yapp.sdk.features.ebook.domain.entity.BookContentType
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPageMetaData
import li.yapp.sdk.features.ebook.domain.entity.BookPagesMetaData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPageMetaData
import li.yapp.sdk.features.ebook.domain.entity.PagingType
import li.yapp.sdk.features.ebook.domain.entity.RecommendBook
import li.yapp.sdk.features.ebook.domain.entity.ScrollDirection
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.YLCategoryList
import li.yapp.sdk.model.gson.YLLink
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.awaitSingleOrNull
import kotlinx.coroutines.withContext

internal class BookReaderRepository(
    private val service: YLService
) {

    /**
     * Splits the scheme on "/" and drops trailing empty pieces, so a scheme ending in
     * "/book?scroll/" still matches book?scroll. Returns the term of the first match, or null if
     * no category matches.
     */
    private fun YLCategoryList.bookCategoryValue(name: String): String? {
        return firstOrNull { category ->
            val parts = category.scheme.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            parts[parts.size - 1] == name
        }?.term
    }

    @SuppressLint("CheckResult")
    suspend fun requestBookMetaData(
        skuID: String,
        bookContentType: BookContentType
    ): BookPagesMetaData = withContext(Dispatchers.Default) {
        // The Rx source is read as a Maybe; an empty result becomes an IllegalArgumentException.
        val metaData = service.requestBookPreviewData(skuID).toMaybe().awaitSingleOrNull()
        ?: throw IllegalArgumentException("Cant connect")
        val binding = metaData.feed.category
            .bookCategoryValue("book?binding")
            ?.let {
                // A value of 1 means Left and any other number means Right; a missing category
                // also means Right.
                if (it.toInt() == 1) {
                    BindingDirection.Left
                } else {
                    BindingDirection.Right
                }
            } ?: BindingDirection.Right
        // The buy button label is the title of the first link with rel "via", or an empty string.
        val seller = metaData.feed.link
            .firstOrNull { link: YLLink ->
                link.rel == "via"
            }?.title ?: ""
        // A recommended book needs both a related JPEG link for its cover and a related JSON link
        // for its title and target; if either is missing, recommendBook is null.
        val recommendBook = metaData.feed.link.firstOrNull { link ->
                link.rel == "related" && link.type == "image/jpeg"
            }?.let { coverImageLink ->
                metaData.feed.link.firstOrNull { link ->
                    link.rel == "related" && link.type == "application/json"
                }?.let {
                    RecommendBook(
                        title = it.title,
                        imageUrl = coverImageLink.href,
                        link = it
                    )
                }
            }
        // Any value other than "vertical", or no value at all, gives horizontal scrolling.
        val scrollDirection = when (metaData.feed.category.bookCategoryValue("book?scroll")) {
            "vertical" -> ScrollDirection.Vertical
            else -> ScrollDirection.Horizontal
        }
        // Only "thumbnails" selects thumbnail paging; everything else falls back to the slider.
        val pagingType = when (metaData.feed.category.bookCategoryValue("book?paging_type")) {
            "thumbnails" -> PagingType.Thumbnails
            else -> PagingType.Slider
        }
        // The download button shows only when the value is 1; a missing value hides it.
        val couldDownload = metaData.feed.category.bookCategoryValue("book?download")
            ?.let { it.toInt() == 1 } ?: false
        val utmSource = metaData.feed.category.bookCategoryValue("book?utm_source") ?: ""
        // Resuming at the previous position is the default; the result stores the negation of this
        // flag.
        val readFromBeginning =
            metaData.feed.category.bookCategoryValue("book?read-from-beginning")?.let { it.toInt() == 1 } ?: false

        when (bookContentType) {
            BookContentType.IMAGE -> {
                // Image books take every entry's content src in order and skip entries without
                // one.
                BookImageListPageMetaData(
                    id = metaData.feed.id,
                    title = metaData.feed.title,
                    bindingDirection = binding,
                    buyButtonLabel = seller,
                    recommendBook = recommendBook,
                    pagingType = pagingType,
                    scrollDirection = scrollDirection,
                    visibleDownloadButton = couldDownload,
                    utmParam = utmSource,
                    restoredPreviousPosition = !readFromBeginning,
                    pageUrls = metaData.feed.entry.mapNotNull { page ->
                        page.content?.src
                    }

                )
            }
            BookContentType.PDF -> {
                BookPdfPageMetaData(
                    id = metaData.feed.id,
                    title = metaData.feed.title,
                    bindingDirection = binding,
                    buyButtonLabel = seller,
                    recommendBook = recommendBook,
                    pagingType = pagingType,
                    scrollDirection = scrollDirection,
                    visibleDownloadButton = couldDownload,
                    utmParam = utmSource,
                    restoredPreviousPosition = !readFromBeginning,
                    pdfUrl = metaData.feed.entry
                        .getOrNull(1)
                        ?.let { content ->
                            if (content.content?.type == "text/html") {
                                // Only the second feed entry is used, and only if its content type
                                // is text/html. Its src is parsed for the "file" query parameter,
                                // so a src whose query holds file=book.pdf yields book.pdf.
                                return@let content.content?.src ?: ""
                            } else {
                                // A missing second entry, a wrong type or a missing file parameter
                                // all end in FileNotFoundException.
                                return@let null
                            }
                        }?.let { src ->
                            Uri.parse(src).getQueryParameter("file")
                        } ?: throw FileNotFoundException()
                )
            }
        }
    }


}
