/*
 * Is the wrap group; it adds nothing to GroupViewBlueprint, so only its type sets it apart, and as
 * a data class it never equals a vertical group with equal fields.
 */
package li.yapp.sdk.features.atom.presentation.entity.group

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint

data class WrapGroupViewBlueprint(
    override val margin: RectDp,
    override val padding: RectDp,
    override val elevation: Dp,
    override val background: Background,
    override val border: Border,
    override val cornerRadius: Dp,
    override val blocks: List<BlockViewBlueprint>,
) : GroupViewBlueprint
