package li.yapp.sdk.features.coupon.domain

import android.content.Context
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON
import li.yapp.sdk.features.coupon.data.api.YLCouponJSON
import java.util.Date

/**
 * Builds the coupons of the list and of the details from their JSON, counting the time left from
 * the server's "now" (date), and keeps the coupons built since the last [clear] by id, so a
 * coupon marked used stays used until the next load.
 */
class YLCouponManager(context: Context) {

    private val coupons = LinkedHashMap<String, YLCoupon>()

    fun clear() {
        synchronized(coupons) { coupons.clear() }
    }

    fun buildCoupon(entry: YLCouponJSON.Entry, date: Date): YLCoupon =
        build(entry.id, entry.coupon, null, date)

    fun buildCoupon(feed: YLCouponDetailJSON.Feed, date: Date): YLCoupon =
        build(feed.id, feed.coupon, feed.couponCode, date)

    private fun build(id: String, coupon: YLCouponJSON.Coupon?, couponCode: String?, date: Date): YLCoupon {
        val to = coupon?.expiration?.to
        val remain = if (to != null && to.time > date.time) to.time - date.time else 0L
        val lastUsed = coupon?.lastUsed
        val built = YLCoupon(
            id = id,
            isUsed = coupon?.isUsed ?: false,
            remain = remain,
            lastUsedTime = lastUsed?.time ?: 0L,
            isReusable = coupon?.isReusable ?: false,
            couponCode = coupon?.ownedCouponCode ?: couponCode.orEmpty(),
        ).also { it.lastusedDate = lastUsed }
        return synchronized(coupons) {
            val known = coupons[id]
            if (known != null && known.isUsed && !built.isUsed) {
                built.isUsed = true
                built.lastusedDate = known.lastusedDate
            }
            coupons[id] = built
            built
        }
    }
}
