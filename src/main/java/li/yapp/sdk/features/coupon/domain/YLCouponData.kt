package li.yapp.sdk.features.coupon.domain

/**
 * The coupon list as loaded: its id and title (for tracking) and its cells.
 */
data class YLCouponData(
    val id: String,
    val title: String,
    val cells: List<YLCouponCell>,
)
