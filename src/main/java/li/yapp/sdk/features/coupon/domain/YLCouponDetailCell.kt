package li.yapp.sdk.features.coupon.domain

import android.view.View
import androidx.lifecycle.MutableLiveData
import java.util.Date

/**
 * The coupon detail screen's state: what the header shows (picture, title-only background, title,
 * favourite mark), the coupon and its code, and how it is used. The texts and visibilities that
 * change while the screen is open (expiration and used dates, countdown, use and close buttons)
 * are live values.
 *
 * A countdown coupon (isCountdown) is shown for countdownTime seconds once used (-1: until its
 * expiration); isCountdownStarted with countdownRemainTime tells a countdown already running.
 */
data class YLCouponDetailCell(
    val coupon: YLCoupon,
    val imageUrl: String,
    val imageVisibility: Int,
    val titleBackgroundUrl: String,
    val textOnlyImageVisibility: Int,
    val title: String,
    val titleVisibility: Int,
    val favoriteVisibility: Int,
    val designConfig: DesignConfig,
    val couponCode: String? = null,
    val barcodeImageUrl: String = "",
    val barcodeVisibility: Int = View.GONE,
    val countdownContainerVisibility: Int = View.GONE,
    val isCountdown: Boolean = false,
    val isCountdownStarted: Boolean = false,
    val countdownTime: Int = 0,
    val countdownRemainTime: Int = 0,
    val nowDate: Date? = null,
    val expiration: Expiration? = null,
    val isQrCoupon: Boolean = false,
    val useButtonEnabled: Boolean = true,
    val webLinks: List<WebLink> = emptyList(),
) {
    val expirationContainerVisibility = MutableLiveData<Int>()
    val expirationDate = MutableLiveData<String>()
    val usedDate = MutableLiveData<String>()
    val useButtonVisibility = MutableLiveData<Int>()
    val countdownRemain = MutableLiveData<String>()
    val closeVisibility = MutableLiveData<Int>()

    data class DesignConfig(
        val backgroundColor: Int,
        val titleColor: Int,
        val thumbnailTitleColor: Int,
        val expirationLongDateColor: Int = 0,
        val expirationShortDateColor: Int = 0,
    ) {
        val expirationDateColor = MutableLiveData<Int>()
    }

    data class Expiration(
        val from: Point?,
        val to: Point?,
    )

    data class Point(val date: Date)

    data class WebLink(
        val label: String,
        val url: String,
    )
}
