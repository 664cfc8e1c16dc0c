package li.yapp.sdk.features.atom.domain.entity.block

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoAItemAppearance

/**
 * One video played in the page, with the image shown before it plays.
 */
data class VideoBlock(
    override val id: String,
    override val appearance: VideoAItemAppearance,
    val videoUri: Uri,
    val placeholderImageUri: Uri,
) : Block
