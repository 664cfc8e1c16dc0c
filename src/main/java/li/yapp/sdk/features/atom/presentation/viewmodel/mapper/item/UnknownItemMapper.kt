/*
 * Stands in for any item kind by mapping it to an empty-item blueprint that carries a localized
 * message.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import android.content.res.Resources
import li.yapp.sdk.R
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.item.EmptyItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint

/**
 * An item this version can't show says so in its place.
 */
class UnknownItemMapper(
    private val resources: Resources,
) : ItemViewBlueprintMapper {
    /**
     * The item is never inspected, so there is no kind check here; the string is read from
     * resources on each call.
     */
    override fun mapToBlueprint(block: Block, index: Int, item: Item): ItemViewBlueprint =
        EmptyItemViewBlueprint(message = resources.getString(R.string.atom_message_unknown_block_and_item))
}
