/*
 * Fetches coupon layouts and records coupon use through YLService. useCoupon reports any exception
 * to New Relic and returns it as a failed Result, while requestLayout hands back the service's
 * Single unchanged, so its errors reach subscribers without being reported.
 */
package li.yapp.sdk.features.coupon.data

import com.newrelic.agent.android.NewRelic
import io.reactivex.Single
import li.yapp.sdk.features.coupon.data.api.YLCouponJSON
import li.yapp.sdk.model.api.YLService
import retrofit2.HttpException

internal class YLCouponRemoteDataSource(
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
            mapOf("errorNo" to "202311-153", "data" to coupon)
        )
        Result.failure(e)
    }

    /**
     * The query map is copied into a new mutable map before the call.
     */
    fun requestLayout(url: String, queryMap: Map<String, String>): Single<YLCouponJSON> =
        service.requestCouponLayout(url, queryMap.toMutableMap())

    companion object
}
