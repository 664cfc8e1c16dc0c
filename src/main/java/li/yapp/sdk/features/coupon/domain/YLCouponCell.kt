package li.yapp.sdk.features.coupon.domain

import li.yapp.sdk.model.gson.YLLink

/**
 * One coupon of the list: its picture, title, the link of its detail, its state and whether it
 * is one of the user's favourites.
 */
class YLCouponCell(
    val id: String,
    val title: String,
    val imageUrl: String,
    val link: YLLink,
    val coupon: YLCoupon,
    var isFavorite: Boolean = false,
) {
    companion object
}
