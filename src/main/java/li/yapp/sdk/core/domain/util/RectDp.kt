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
    companion object {
        val EMPTY = RectDp()
    }
}
