package li.yapp.sdk.features.atom.presentation.entity.item

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.block.Block

/**
 * A video of a list block; [block] ties the videos of one block together so they play in turn.
 */
data class VideoItemAViewBlueprint(
    val block: Block,
    val index: Int,
    val videoUri: Uri,
    val placeholderImageUri: Uri,
    val appearance: VideoAItemAppearance,
    val action: Action,
    val eventTracking: EventAnalytics,
) : ItemViewBlueprint
