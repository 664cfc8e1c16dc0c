/*
 * Holds a carousel's settings in three layers: the outer box, the paging geometry and three nested
 * parts for timing, arrows and indicator. itemWidthFraction below 1 leaves room beside the current
 * page. For example, 0.8 of a 300dp width gives 240dp pages, with itemDividerWidth between them.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance.block

import android.net.Uri
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border

/**
 * A carousel: its box, the share of its width one page takes, the gap between pages, whether it
 * loops, how it moves, its previous/next buttons and its page indicator.
 */
data class CarouselBlockAppearance(
    val margin: RectDp,
    val padding: RectDp,
    val elevation: Dp,
    val background: Background,
    val border: Border,
    val cornerRadius: Dp,
    val itemWidthFraction: Float,
    val itemDividerWidth: Dp,
    val loopEnabled: Boolean,
    val animationSettings: AnimationSettings,
    val paginationControl: PaginationControl,
    val indicator: Indicator,
) {
    /**
     * Whether the carousel turns its pages by itself, every [intervalMillis], taking
     * [durationMillis] for a turn, and whether the pages beside the current one are drawn smaller.
     */
    data class AnimationSettings(
        val autoScrollEnabled: Boolean,
        val intervalMillis: Int,
        val durationMillis: Int,
        val scaleEnabled: Boolean,
    )

    /**
     * The previous and next arrows: hidden removes both, each side has its own image, and one size
     * and one offset are shared by both.
     */
    data class PaginationControl(
        val hidden: Boolean,
        val leftImageUri: Uri,
        val rightImageUri: Uri,
        val size: Dp,
        val offset: Dp,
    )

    /**
     * shape decides which size fields are read: circleSize and circleGapX for CIRCLE, and
     * lineWidth, lineHeight, lineRounded and lineGapX for LINE.
     */
    data class Indicator(
        val hidden: Boolean,
        val position: Position,
        val offset: Dp,
        val shape: Shape,
        val color: Int,
        val activeColor: Int,
        val circleSize: Dp,
        val circleGapX: Dp,
        val lineWidth: Dp,
        val lineHeight: Dp,
        val lineRounded: Boolean,
        val lineGapX: Dp,
    ) {
        /**
         * Whether the indicator is drawn over the pages or beneath them.
         */
        enum class Position {
            OVERLAP,
            BOTTOM,
        }

        enum class Shape {
            CIRCLE,
            LINE,
        }
    }
}
