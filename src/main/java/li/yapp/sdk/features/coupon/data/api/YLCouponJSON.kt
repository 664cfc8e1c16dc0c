package li.yapp.sdk.features.coupon.data.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLCommonJSON
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed
import java.util.Date

/**
 * The coupon list tab: one entry per coupon, with its picture (content), the link of its detail
 * and the coupon's own state (see [Coupon]). The feed's updated time is the server's "now", which
 * the coupons' remaining time is counted from.
 */
@Keep
class YLCouponJSON : YLCommonJSON() {
    var feed: Feed = Feed()

    @Keep
    class Feed : YLFeed<Entry>() {
        var updated: Date? = null
    }

    @Keep
    class Entry : YLEntry() {
        var coupon: Coupon? = null
    }

    /**
     * A coupon's state: whether and when it was used, when it may be used (expiration), whether
     * it may be used again (reusable), and the code the user owns, if any.
     */
    @Keep
    class Coupon {
        @SerializedName("is_used")
        var isUsed: Boolean = false

        @SerializedName("last_used")
        var lastUsed: Date? = null

        @SerializedName("reusable")
        var isReusable: Boolean = false

        var expiration: Expiration? = null

        @SerializedName("owned_coupon_code")
        var ownedCouponCode: String? = null
    }

    @Keep
    class Expiration {
        var from: Date? = null

        var to: Date? = null
    }
}
