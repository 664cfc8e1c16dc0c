/*
 * Sits between CheckinUseCase and the remote source: it fetches the answer, maps it to shops with
 * CheckinMapper, and wraps both steps in runCatching.
 */
package li.yapp.sdk.features.shop.data

import li.yapp.sdk.features.shop.data.api.mapper.CheckinMapper
import li.yapp.sdk.features.shop.domain.entity.CheckinShopData

/**
 * Sends the place to the check-in; a failed call (network, server error) comes back as a failed
 * Result.
 */
class CheckinRepository(
    private val remoteDataSource: CheckinRemoteDataSource,
    private val mapper: CheckinMapper,
) {

    /**
     * runCatching catches every Throwable, so an exception thrown by the mapper also becomes a
     * failed Result.
     */
    suspend fun checkin(id: String, latitude: Double, longitude: Double): Result<List<CheckinShopData>> =
        runCatching { mapper.mapToShops(remoteDataSource.checkin(id, latitude, longitude)) }
}
