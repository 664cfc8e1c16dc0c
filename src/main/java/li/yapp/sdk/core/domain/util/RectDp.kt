/*
 * Holds four Dp sides, each zero unless given; isSet counts only positive lengths, so negative
 * sides count as unset.
 */
package li.yapp.sdk.core.domain.util

/**
 * Lengths on the four sides of a box, such as margins and paddings.
 */
data class RectDp(
    val left: Dp = Dp(0f),
    val top: Dp = Dp(0f),
    val right: Dp = Dp(0f),
    val bottom: Dp = Dp(0f),
) {
    /**
     * Whether any side has a length.
     */
    val isSet: Boolean
        get() = left.value > 0f || top.value > 0f || right.value > 0f || bottom.value > 0f

    /**
     * Adds side by side: (8,0,8,0) plus (0,4,0,4) gives (8,4,8,4).
     */
    operator fun plus(other: RectDp): RectDp =
        RectDp(left + other.left, top + other.top, right + other.right, bottom + other.bottom)

    companion object {
        val EMPTY = RectDp()
    }
}
