/*
 * Defines what every group shares: a frame of margin, padding, elevation, background, border and
 * corner radius around an ordered list of block blueprints, so vertical and wrap groups are
 * handled alike.
 */
package li.yapp.sdk.features.atom.presentation.entity.group

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint

interface GroupViewBlueprint : ViewBlueprint {
    val margin: RectDp
    val padding: RectDp
    val elevation: Dp
    val background: Background
    val border: Border
    val cornerRadius: Dp
    val blocks: List<BlockViewBlueprint>
}
