/*
 * Turns the coupon-use call and the coupon-detail-layout call into Result values. Each exception
 * is reported to New Relic as a handled exception, tagged with the coupon or the definition, and
 * returned as a failure instead of being thrown.
 */
package li.yapp.sdk.features.coupon.data

import com.newrelic.agent.android.NewRelic
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON
import li.yapp.sdk.model.api.YLService
import retrofit2.HttpException

internal class YLCouponDetailRemoteDataSource(
    private val service: YLService
) {
    suspend fun useCoupon(coupon: String): Result<Unit> = try {
        service.useCoupon(coupon)
        Result.success(Unit)
    } catch (e: Exception) {
        // Reads the error body of an HTTP failure.
        (e as? HttpException)?.response()?.errorBody()?.string()
        NewRelic.recordHandledException(
            e,
            mapOf("errorNo" to "202311-152", "data" to coupon)
        )
        Result.failure(e)
    }

    suspend fun requestLayout(
        definition: String,
        query: Map<String, String>?
    ): Result<YLCouponDetailJSON> = try {
        // A null query is sent as an empty map, and the service always receives a new mutable
        // copy.
        Result.success(service.requestCouponDetailLayout(definition, query.orEmpty().toMutableMap()))
    } catch (e: Exception) {
        NewRelic.recordHandledException(
            e,
            mapOf("errorNo" to "202311-151", "data" to definition)
        )
        Result.failure(e)
    }

    companion object
}
