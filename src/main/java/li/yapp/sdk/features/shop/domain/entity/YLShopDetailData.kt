/*
 * Built by YLShopUseCase for a loaded detail and by YLShopMapUseCase from list cells. The latter
 * always has no buttons, a default design config and at most one image.
 */
package li.yapp.sdk.features.shop.domain.entity

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import li.yapp.sdk.features.shop.data.api.YLShopJSON
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLLink

/**
 * One shop as the map, its card and its detail show it. marker is the map pin drawn for it, if
 * any; it is not part of the data.
 */
data class YLShopDetailData(
    val id: String,
    val title: String,
    val summary: String = "",
    val address: String,
    val prefecture: String,
    val imageUrls: List<String>,
    val latLng: LatLng?,
    val link: YLLink,
    val buttons: List<YLShopJSON.Entry>,
    val analyticsEvent: YLAnalyticsEvent?,
    val designConfig: YLShopData.DesignConfig,
    var isFavorite: Boolean = false,
    val locationDistance: LocationDistance? = null,
) {
    /**
     * Declared in the body, so the data class's equals, hashCode and copy ignore it, and a copy
     * starts with no marker.
     */
    var marker: Marker? = null
}
