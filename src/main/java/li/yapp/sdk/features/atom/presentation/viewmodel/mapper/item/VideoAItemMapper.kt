/*
 * Builds the blueprint of a video item from its video and placeholder image, carrying the block
 * and the item's index in that block along with the appearance, action and tracking.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.VideoAItem
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint

/**
 * The video keeps its block, so the videos of one block play in turn.
 */
class VideoAItemMapper : ItemViewBlueprintMapper {
    override fun mapToBlueprint(block: Block, index: Int, item: Item): ItemViewBlueprint {
        // Throws InvalidParameterException for any item other than VideoAItem.
        val source = item.requireKind<VideoAItem>("VideoAItemMapper")
        // The appearance is passed whole rather than split into separate fields.
        return VideoItemAViewBlueprint(
            block = block,
            index = index,
            videoUri = source.videoUri,
            placeholderImageUri = source.placeholderImageUri,
            appearance = source.appearance,
            action = source.action,
            eventTracking = source.eventTracking,
        )
    }
}
