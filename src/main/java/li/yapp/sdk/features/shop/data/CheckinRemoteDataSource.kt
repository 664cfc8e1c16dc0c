/*
 * Thin wrapper over YLService.checkin that turns the coordinates into strings with
 * Double.toString, e.g. 35.681 becomes "35.681". Nothing is caught here, so service errors reach
 * CheckinRepository.
 */
package li.yapp.sdk.features.shop.data

import li.yapp.sdk.features.shop.data.api.GPSCheckinJSON
import li.yapp.sdk.model.api.YLService

class CheckinRemoteDataSource(private val service: YLService) {

    suspend fun checkin(id: String, latitude: Double, longitude: Double): GPSCheckinJSON =
        service.checkin(id, latitude.toString(), longitude.toString())
}
