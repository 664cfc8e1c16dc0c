package li.yapp.sdk.features.coupon.data.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import li.yapp.sdk.model.gson.YLCommonJSON
import li.yapp.sdk.model.gson.YLLink
import java.util.Date

/**
 * A coupon's detail. The feed is the coupon: its id, title, picture, code, state ([coupon]), how
 * it is used (countdown after use, QR code at the counter) and the information rows under it
 * ([entry]). updated is the server's "now". id and updated are plain fields as Java callers read
 * them directly.
 */
@Keep
class YLCouponDetailJSON : YLCommonJSON() {
    var feed: Feed = Feed()

    @Keep
    class Feed {
        @JvmField
        var id: String = ""

        var title: String = ""

        @JvmField
        var updated: Date? = null

        @SerializedName("image_url")
        var imageUrl: String = ""

        @SerializedName("coupon_code")
        var couponCode: String? = null

        @SerializedName("barcode_image_url")
        var barcodeImageUrl: String = ""

        var coupon: YLCouponJSON.Coupon? = null

        /**
         * Seconds the coupon stays shown once used; 0 for a coupon that is not counted down, -1
         * for one counted down to its expiration.
         */
        @SerializedName("countdown_time")
        var countdownTime: Int = 0

        /**
         * Seconds left of a countdown that has already started, 0 when none has.
         */
        @SerializedName("countdown_remain_time")
        var countdownRemainTime: Int = 0

        @SerializedName("qr")
        var isQrCoupon: Boolean = false

        var link: List<YLLink> = ArrayList()

        var entry: List<Entry> = ArrayList()
    }

    @Keep
    class Entry {
        var title: String = ""

        var summary: String = ""
    }
}
