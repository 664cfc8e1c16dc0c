package li.yapp.sdk.features.atom.domain.entity.item

import li.yapp.sdk.features.atom.domain.entity.AtomObject

/**
 * One entry of a grid, horizontal scroll or carousel block.
 */
interface Item : AtomObject
