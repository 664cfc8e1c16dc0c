package li.yapp.sdk.features.coupon.domain

/**
 * One information row under a coupon's detail (conditions, shops, notes).
 */
data class YLCouponDetailInformationCell(
    val title: String,
    val text: String,
)
