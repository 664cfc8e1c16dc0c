package li.yapp.sdk.features.news.domain.entity

import li.yapp.sdk.features.freelayout.data.YLBioCell

/**
 * A news article made ready for the screen: its title and id (for tracking), its cells in the order
 * shown, and whether it differs from the article loaded before (false: nothing to redraw).
 */
data class YLPrDetailData(
    val title: String,
    val id: String,
    val cells: List<YLBioCell>,
    val hasUpdate: Boolean,
)
