/*
 * Describes a grid block: frame styling, column count and the gaps between cells are fixed, while
 * the items come later as a Flow of Content values.
 */
package li.yapp.sdk.features.atom.presentation.entity.block

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import kotlinx.coroutines.flow.Flow

/**
 * A grid whose items arrive through [content], in [columnCount] columns [dividerSize] apart.
 */
data class GridBlockViewBlueprint(
    val content: Flow<Content>,
    val margin: RectDp,
    val padding: RectDp,
    val elevation: Dp,
    val background: Background,
    val border: Border,
    val cornerRadius: Dp,
    val columnCount: Int,
    val dividerSize: DividerSize,
) : BlockViewBlueprint {
    /**
     * One emission of content, listing the grid's items in order.
     */
    data class Content(val items: List<Item>)

    /**
     * Wraps the item blueprint shown in one cell.
     */
    data class Item(val blueprint: ItemViewBlueprint)

    /** The gap between columns ([width]) and between rows ([height]). */
    data class DividerSize(val width: Dp, val height: Dp)
}
