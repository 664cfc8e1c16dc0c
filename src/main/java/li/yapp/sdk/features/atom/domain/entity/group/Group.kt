/*
 * The base of the two group layouts; both carry the same GroupAppearance and an ordered list of
 * blocks.
 */
package li.yapp.sdk.features.atom.domain.entity.group

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.appearance.group.GroupAppearance
import li.yapp.sdk.features.atom.domain.entity.block.Block

/**
 * Blocks laid out together in a space.
 */
interface Group : AtomObject {
    val appearance: GroupAppearance
    val blocks: List<Block>
}
