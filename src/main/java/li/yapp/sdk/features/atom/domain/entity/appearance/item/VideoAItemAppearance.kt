/*
 * Shared by VideoBlock and VideoAItem. placeholder styles the still image whose address each of
 * them carries, and videoAspectRatio sets the player's frame.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance.item

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Image

/**
 * How a video is drawn and played: its box, its aspect ratio, the image shown before it plays,
 * which buttons are hidden, and how the videos of one block play in turn.
 */
data class VideoAItemAppearance(
    val margin: RectDp,
    val padding: RectDp,
    val elevation: Dp,
    val background: Background,
    val border: Border,
    val cornerRadius: Dp,
    val videoAspectRatio: Ratio,
    val placeholder: Image,
    val fullScreenButtonHidden: Boolean,
    val soundButtonHidden: Boolean,
    val videoPlayType: VideoPlayType,
) {
    /**
     * Five fixed modes. Adding a value breaks every exhaustive when over this enum until that when
     * handles the new mode.
     */
    enum class VideoPlayType {
        PLAY_ONE_ONCE,
        PLAY_ONE_REPEAT,
        PLAY_ONE_SEQUENTIAL,
        PLAY_ALL_ONCE,
        PLAY_ALL_REPEAT,
    }
}
