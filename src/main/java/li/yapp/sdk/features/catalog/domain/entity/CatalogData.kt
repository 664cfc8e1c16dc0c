package li.yapp.sdk.features.catalog.domain.entity

import li.yapp.sdk.features.catalog.data.api.CatalogJSON

/**
 * A catalog ready to show: how it is laid out (null when the feed names no known style), its
 * products, and what screen tracking reports.
 */
data class CatalogData(
    val style: Style?,
    val items: List<CatalogJSON.Entry>,
    val trackingData: TrackingData,
) {
    enum class Style {
        TILE_RECTANGLE,
        TILE_SQUARE,
        LIST,
    }

    data class TrackingData(
        val title: String,
        val id: String,
    )
}
