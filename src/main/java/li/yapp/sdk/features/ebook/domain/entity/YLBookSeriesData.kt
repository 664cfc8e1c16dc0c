/*
 * Series listing holding its cells, an optional title and a feed id.
 */
package li.yapp.sdk.features.ebook.domain.entity

data class YLBookSeriesData(
    val cells: List<YLBookSeriesCell>,
    val title: String?,
    val feedId: String,
)
