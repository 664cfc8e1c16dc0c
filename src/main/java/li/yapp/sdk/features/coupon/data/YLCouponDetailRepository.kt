/*
 * Passes coupon use and layout reloads straight through to the remote data source, and builds
 * YLCoupon values from a layout feed as Rx Singles whose work runs again on each subscription.
 */
package li.yapp.sdk.features.coupon.data

import android.content.res.Resources
import camera.CallbackAdapter
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON
import li.yapp.sdk.features.coupon.domain.YLCoupon
import li.yapp.sdk.features.coupon.domain.YLCouponManager

internal class YLCouponDetailRepository(
    private val remoteDataSource: YLCouponDetailRemoteDataSource,
    @JvmField val couponManager: YLCouponManager
) {

    suspend fun useCoupon(coupon: String): Result<Unit> {
        return remoteDataSource.useCoupon(coupon)
    }
    suspend fun reloadData(
        definition: String,
        query: Map<String, String>?
    ): Result<YLCouponDetailJSON> {
        return remoteDataSource.requestLayout(definition, query)
    }

    fun getCoupon(feed: YLCouponDetailJSON.Feed): Single<YLCoupon> {
        return Single.create { emitter ->
            val couponCode = feed.coupon?.ownedCouponCode ?: feed.couponCode
            if (couponCode.isNullOrEmpty()) {
                emitter.onError(Resources.NotFoundException())
            } else {
                emitter.onSuccess(YLCoupon(couponCode = couponCode))
            }
        }
    }

    /**
     * Builds the coupon's state from the feed, counted from the feed's updated time.
     */
    @Suppress("UNCHECKED_CAST")
    fun buildCoupon(feed: YLCouponDetailJSON.Feed): Single<YLCoupon> =
        Single.create(CallbackAdapter(0, feed, this) as SingleOnSubscribe<YLCoupon>)

    companion object
}
