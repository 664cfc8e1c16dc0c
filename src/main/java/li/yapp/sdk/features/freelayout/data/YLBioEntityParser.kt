/*
 * Walks the entries once, in order, building a cell for each. Carousel entries are the exception:
 * they are gathered in carouselPages, and closeCarousel turns them into one carousel cell when a
 * different entry or the end of the list comes. The callback passed in is cast to each cell's own
 * callback interface.
 */
package li.yapp.sdk.features.freelayout.data

import android.content.Context
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * Turns the entries of a free-layout feed into cells. An entry's kind is the term of its category
 * "bio?cell-type": "normal" (the default), "divided", "search" or "carousel"; a divided cell takes
 * the part of the row its "bio?width" says (a ratio, 0.5 when missing); consecutive carousel
 * entries make one carousel that turns every "bio?carousel-interval" seconds (0: only by swiping).
 * Each cell gets callback to open its links.
 */
object YLBioEntityParser {
    const val KEY_CELL_TYPE = "bio?cell-type"
    const val KEY_WIDTH = "bio?width"
    const val KEY_CAROUSEL_INTERVAL = "bio?carousel-interval"

    const val TYPE_NORMAL = "normal"
    const val TYPE_DIVIDED = "divided"
    const val TYPE_SEARCH = "search"
    const val TYPE_CAROUSEL = "carousel"

    private const val DEFAULT_DIVIDED_WIDTH = 0.5f
    /**
     * Used when the first carousel entry has no interval value or one that is not a whole number.
     */
    private const val DEFAULT_CAROUSEL_INTERVAL_SECONDS = 4L

    fun makeCommonList(
        context: Context,
        entries: List<YLBioJSON.Entry>,
        searchBarHistoryRepository: SearchBarHistoryRepository,
        callback: YLBioCallback,
    ): List<YLBioCell> {
        val metrics = context.resources.displayMetrics
        val cells = mutableListOf<YLBioCell>()
        // Reassigned rather than cleared after each flush, because the finished carousel cell
        // holds this same list as its pages.
        var carouselPages = mutableListOf<YLBioJSON.Entry>()

        fun closeCarousel() {
            if (carouselPages.isEmpty()) {
                return
            }
            val first = carouselPages.first()
            // Only the first entry of a run sets the interval. "3" gives 3000 ms and "x" gives the
            // 4-second default. "0" or a negative value gives an interval at which startAutoScroll
            // runs nothing.
            val seconds = first.category.getCategoryValue(context, KEY_CAROUSEL_INTERVAL)?.toLongOrNull()
                ?: DEFAULT_CAROUSEL_INTERVAL_SECONDS
            cells += YLBioCarouselCell(
                pages = carouselPages,
                intervalMillis = seconds * 1000,
                backgroundColor = first.categoryAppearance?.backgroundColor,
            ).apply { setCallback(callback as? YLBioCarouselCell.YLBioCarouselViewModelCallback) }
            carouselPages = mutableListOf()
        }

        entries.forEach { entry ->
            val appearance = entry.getCategoryAppearance(context)
            // " Carousel " matches as "carousel"; a missing or unknown type falls through to the
            // normal cell.
            val type = entry.category.getCategoryValue(context, KEY_CELL_TYPE)?.trim()?.lowercase()
            if (type == TYPE_CAROUSEL) {
                carouselPages += entry
                return@forEach
            }
            // Flushing before every other cell keeps page order: carousel A, carousel B, normal C,
            // carousel D give Carousel(A, B), Normal(C), Carousel(D).
            closeCarousel()
            cells += when (type) {
                // A width of "0.3" gives 0.3, while "1.5", "0" or a missing value give 0.5.
                TYPE_DIVIDED -> YLBioDividedCell(
                    entry = entry,
                    widthRatio = widthRatio(context, entry),
                    title = Text.createAsTitle(metrics, entry),
                    backgroundColor = appearance.backgroundColor,
                ).apply { setCallback(callback as? YLBioDividedCell.YLBioDividedViewModelCallback) }
                TYPE_SEARCH -> YLBioSearchBarCell(
                    entry = entry,
                    hint = Text.createAsTitle(metrics, entry),
                    backgroundColor = appearance.backgroundColor,
                    searchBarHistoryRepository = searchBarHistoryRepository,
                ).apply { setCallback(callback as? YLBioSearchBarCell.YLBioSearchBarViewModelCallback) }
                else -> YLBioNormalCell(
                    entry = entry,
                    title = Text.createAsTitle(metrics, entry),
                    body = Text.createAsBody(metrics, entry),
                    backgroundColor = appearance.backgroundColor,
                ).apply { setCallback(callback as? YLBioNormalCell.YLBioNormalViewModelCallback) }
            }
        }
        // Flushes a run of carousel entries that ends the list.
        closeCarousel()
        return cells
    }

    /**
     * The entry's "bio?width" between 0 (exclusive) and 1; the default for anything else.
     */
    private fun widthRatio(context: Context, entry: YLBioJSON.Entry): Float =
        entry.category.getCategoryValue(context, KEY_WIDTH)?.toFloatOrNull()
            ?.takeIf { it > 0f && it <= 1f }
            ?: DEFAULT_DIVIDED_WIDTH
}
