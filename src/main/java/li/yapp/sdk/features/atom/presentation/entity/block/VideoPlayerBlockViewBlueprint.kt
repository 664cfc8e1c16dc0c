/*
 * Input of VideoPlayer, which keys its player effects on this whole object, so changing any field
 * swaps the player.
 */
package li.yapp.sdk.features.atom.presentation.entity.block

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.block.Block

data class VideoPlayerBlockViewBlueprint(
    val block: Block,
    val appearance: VideoAItemAppearance,
    val videoUri: Uri,
    val placeholderImageUri: Uri,
) : BlockViewBlueprint
