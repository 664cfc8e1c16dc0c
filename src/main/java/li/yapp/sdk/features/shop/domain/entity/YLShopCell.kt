package li.yapp.sdk.features.shop.domain.entity

import com.google.android.gms.maps.model.LatLng
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLLink

/**
 * One shop of the list: locationDistance is set from the user's place on each render (null when
 * unknown or too far), isFavorite follows the user's favourites.
 */
class YLShopCell(
    val id: String,
    val title: String,
    val address: String,
    val prefecture: String,
    val imageUrl: String,
    val latLng: LatLng?,
    val link: YLLink,
    val event: YLAnalyticsEvent,
    var isFavorite: Boolean = false,
    var locationDistance: LocationDistance? = null,
)
