package li.yapp.sdk.features.atom.domain.entity.group

import li.yapp.sdk.features.atom.domain.entity.appearance.group.GroupAppearance
import li.yapp.sdk.features.atom.domain.entity.block.Block

/**
 * Blocks placed side by side, wrapping onto the next line.
 */
data class WrapGroup(
    override val appearance: GroupAppearance,
    override val blocks: List<Block>,
) : Group
