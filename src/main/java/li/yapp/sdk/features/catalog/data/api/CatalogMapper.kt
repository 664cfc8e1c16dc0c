package li.yapp.sdk.features.catalog.data.api

import li.yapp.sdk.features.catalog.domain.entity.CatalogData

/**
 * Turns the catalog tab's JSON into [CatalogData]: the style is the term of the feed's
 * "product?style" category.
 */
class CatalogMapper {

    fun mapToCatalogData(json: CatalogJSON): CatalogData {
        val feed = json.feed
        val style = feed.category
            .firstOrNull { it.scheme.substringAfterLast('/') == STYLE_KEY }
            ?.term
            ?.let { term -> styles[term] }
        return CatalogData(
            style = style,
            items = feed.entry,
            trackingData = CatalogData.TrackingData(title = feed.title, id = feed.id),
        )
    }

    companion object {
        private const val STYLE_KEY = "product?style"

        private val styles = mapOf(
            "tile-rectangle" to CatalogData.Style.TILE_RECTANGLE,
            "tile-square" to CatalogData.Style.TILE_SQUARE,
            "list" to CatalogData.Style.LIST,
        )
    }
}
