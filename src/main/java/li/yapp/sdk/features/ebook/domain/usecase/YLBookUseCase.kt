/*
 * Turns book repository results into what the book screens use, and keeps each call's Result so
 * that a failure passes straight through. The series load maps the feed JSON into cells and a
 * title; the detail load returns the JSON unchanged.
 */
package li.yapp.sdk.features.ebook.domain.usecase

import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON
import li.yapp.sdk.features.ebook.data.repository.YLBookRepository
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesCell
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesData
import li.yapp.sdk.model.gson.YLLink

/**
 * The constructor is internal, so only this module can build the use case.
 */
class YLBookUseCase internal constructor(
    private val repository: YLBookRepository,
) {

    /**
     * Loads a book series: one cell per entry, opening the entry's first link; an entry without
     * a link is skipped. A feed with an empty title gives a null title.
     */
    suspend fun fetchBookSeries(url: String): Result<YLBookSeriesData> {
        // map runs only on success, so a failed layout fetch comes back with its original failure.
        return repository.fetchBookLayout(url).map { json ->
            YLBookSeriesData(
                cells = json.feed.entry.mapNotNull { entry ->
                    val link: YLLink = entry.link.firstOrNull() ?: return@mapNotNull null
                    YLBookSeriesCell(
                        title = entry.title,
                        imageUrl = entry.contentImageUrl,
                        link = link,
                    )
                },
                title = json.feed.title.ifEmpty { null },
                feedId = json.feed.id,
            )
        }
    }

    /** Loads a book's detail: its volumes, each with its authors, summary and reader link. */
    suspend fun fetchBookDetail(url: String): Result<YLBookDetailJSON> = repository.fetchBookDetail(url)
}
