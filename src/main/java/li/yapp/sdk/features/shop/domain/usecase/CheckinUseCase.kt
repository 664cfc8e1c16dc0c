/*
 * Forwards check-ins to CheckinRepository. checkin returns the Result for callers that handle
 * failure, while getShops takes a Location and flattens any failure to an empty list.
 */
package li.yapp.sdk.features.shop.domain.usecase

import android.location.Location
import li.yapp.sdk.features.shop.data.CheckinRepository
import li.yapp.sdk.features.shop.domain.entity.CheckinShopData
import li.yapp.sdk.features.shop.domain.entity.Shop

/**
 * GPSチェックインを行うユースケース
 */
class CheckinUseCase(private val repository: CheckinRepository) {

    /**
     * Passes straight through, so a refused check-in is a success holding an empty list, and only
     * a thrown error is a failure.
     */
    suspend fun checkin(id: String, latitude: Double, longitude: Double): Result<List<CheckinShopData>> =
        repository.checkin(id, latitude, longitude)

    /**
     * The shops near the location; none when the check-in is refused or the call fails.
     */
    suspend fun getShops(id: String, location: Location): List<Shop> =
        checkin(id, location.latitude, location.longitude).getOrDefault(emptyList())
}
