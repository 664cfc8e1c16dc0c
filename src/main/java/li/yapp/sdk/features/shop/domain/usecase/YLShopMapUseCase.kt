/*
 * Keeps no state and works only on the values passed in. bounds accepts the output of toDetailData
 * or any other detail list.
 */
package li.yapp.sdk.features.shop.domain.usecase

import com.google.android.gms.maps.model.LatLngBounds
import li.yapp.sdk.features.shop.domain.entity.YLShopCell
import li.yapp.sdk.features.shop.domain.entity.YLShopData
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData

/**
 * Turns the list's shops into the map's pins and cards, and finds the area that shows them all.
 */
class YLShopMapUseCase {

    /**
     * Cells carry no buttons, summary or design, so these get empty or default values. An empty
     * imageUrl yields an empty imageUrls list rather than one blank entry.
     */
    fun toDetailData(cells: List<YLShopCell>): List<YLShopDetailData> = cells.map { cell ->
        YLShopDetailData(
            id = cell.id,
            title = cell.title,
            address = cell.address,
            prefecture = cell.prefecture,
            imageUrls = listOf(cell.imageUrl).filter { it.isNotEmpty() },
            latLng = cell.latLng,
            link = cell.link,
            buttons = emptyList(),
            analyticsEvent = cell.event,
            designConfig = YLShopData.DesignConfig(),
            isFavorite = cell.isFavorite,
            locationDistance = cell.locationDistance,
        )
    }

    /**
     * The smallest area holding every shop with a place, or null when none has one.
     */
    fun bounds(cells: List<YLShopDetailData>): LatLngBounds? {
        val places = cells.mapNotNull { it.latLng }
        if (places.isEmpty()) return null
        // include widens the builder to each point in turn: (35,139) and (34,135) give south-west
        // (34,135) and north-east (35,139). build throws when no point was included, hence the
        // empty check above.
        return places.fold(LatLngBounds.builder()) { builder, latLng -> builder.include(latLng) }.build()
    }
}
