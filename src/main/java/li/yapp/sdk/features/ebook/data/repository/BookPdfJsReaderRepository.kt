/*
 * Loads a book's preview feed on Dispatchers.Default and builds PdfJsData from the feed's id and
 * title, the src of the first text/html entry content, and UTM key-value pairs parsed from a
 * matching category term. A missing or empty src throws DataNotFoundException.
 */
package li.yapp.sdk.features.ebook.data.repository

import android.annotation.SuppressLint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import li.yapp.sdk.exception.DataNotFoundException
import li.yapp.sdk.features.ebook.data.api.YLBookSkuJSON
import li.yapp.sdk.features.ebook.domain.entity.PdfJsData
import li.yapp.sdk.model.api.YLService

class BookPdfJsReaderRepository(
    private val service: YLService
) {

    @SuppressLint("CheckResult")
    suspend fun requestBookDataForPdfJs(productId: String): PdfJsData {
        return withContext(Dispatchers.Default) {
            val response = service.requestBookPreviewData(productId).await()
                ?: throw IllegalArgumentException("Can't connect")

            // Matches a category whose scheme has book?utm as its last non-empty slash-separated
            // segment. If none matches, the UTM list stays empty.
            val category =
                response.feed.category.firstOrNull { "/".toRegex().split(it.scheme).dropLastWhile { it.isEmpty() }.toTypedArray().let { parts -> parts[parts.size - 1] } == "book?utm" }

            val utmParams: MutableList<Pair<String, String>> = mutableListOf()
            (category?.term?.replace("?", "")?.trim() ?: "").split("&").forEach { param ->
                if (param.contains("=").not()) {
                    return@forEach
                }
                val keyValue = param.split("=")
                // For example, the term ?utm_source=app&x=&utm_medium gives only (utm_source,
                // app). The empty value and the piece without = are skipped.
                if (keyValue.size >= 2 && keyValue[0].isNotEmpty() && keyValue[1].isNotEmpty()) {
                    utmParams.add(Pair(keyValue[0], keyValue[1]))
                }
            }

            PdfJsData(
                id = response.feed.id,
                title = response.feed.title,
                url = response.feed.entry.map { it.content }.firstOrNull { it?.type == "text/html" }
                    ?.src?.takeIf { it.isNotEmpty() } ?: throw DataNotFoundException(),
                utms = utmParams
            )
        }
    }
}
