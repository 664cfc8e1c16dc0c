package li.yapp.sdk.features.coupon.data

import app.coupon.fetch.CouponBuildTask
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import li.yapp.sdk.features.coupon.data.api.YLCouponJSON
import li.yapp.sdk.features.coupon.domain.YLCoupon
import li.yapp.sdk.features.coupon.domain.YLCouponManager
import java.util.Date

class YLCouponRepository internal constructor(
    private val remoteDataSource: YLCouponRemoteDataSource,
    @JvmField val couponManager: YLCouponManager,
) {

    fun requestLayout(url: String): Single<YLCouponJSON> = remoteDataSource.requestLayout(url, emptyMap())

    suspend fun useCoupon(id: String): Result<Unit> = remoteDataSource.useCoupon(id)

    /**
     * The coupon state of a list entry, counted from date (the list's server time).
     */
    @Suppress("UNCHECKED_CAST")
    fun buildCoupon(entry: YLCouponJSON.Entry, date: Date): Single<YLCoupon> =
        Single.create(CouponBuildTask(this, entry, date) as SingleOnSubscribe<YLCoupon>)

    companion object
}
