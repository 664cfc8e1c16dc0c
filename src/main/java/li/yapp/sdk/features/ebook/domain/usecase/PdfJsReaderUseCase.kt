/*
 * Fetches PDF.js book data through the repository. runCatching turns any thrown exception into a
 * failed Result instead of letting it propagate.
 */
package li.yapp.sdk.features.ebook.domain.usecase

import li.yapp.sdk.features.ebook.data.repository.BookPdfJsReaderRepository
import li.yapp.sdk.features.ebook.domain.entity.PdfJsData

internal class PdfJsReaderUseCase(
    private val repository: BookPdfJsReaderRepository,
) {

    suspend fun requestBookPages(url: String): Result<PdfJsData> {
        return runCatching {
            repository.requestBookDataForPdfJs(url)
        }
    }
}
