/*
 * A block showing one title string, styled by TitleBlockAppearance.
 */
package li.yapp.sdk.features.atom.domain.entity.block

import li.yapp.sdk.features.atom.domain.entity.appearance.block.TitleBlockAppearance

data class TitleBlock(
    override val id: String,
    override val appearance: TitleBlockAppearance,
    val text: String,
) : Block
