package li.yapp.sdk.features.coupon.domain

/**
 * A coupon's state for the screens: remain is the milliseconds left until it expires (0 when it
 * has no end or has ended), lastUsedTime the time it was last used (0 when never), isReusable
 * whether it may be used again after use.
 */
class YLCoupon(
    val id: String = "",
    var isUsed: Boolean = false,
    val remain: Long = 0L,
    val lastUsedTime: Long = 0L,
    val isReusable: Boolean = false,
    val couponCode: String = "",
) {
    var lastusedDate: java.util.Date? = null

    /**
     * USED once used (unless reusable), REMAIN while counting down to its expiration, NORMAL
     * otherwise.
     */
    val type: Type
        get() = when {
            isUsed && !isReusable -> Type.USED
            remain > 0 -> Type.REMAIN
            else -> Type.NORMAL
        }

    enum class Type {
        NORMAL,
        REMAIN,
        USED,
    }
}
