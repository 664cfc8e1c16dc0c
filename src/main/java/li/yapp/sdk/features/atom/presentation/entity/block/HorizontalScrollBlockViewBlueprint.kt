/*
 * Describes a block scrolled sideways; unlike the grid and carousel it has no block-level padding,
 * which comes only with each Content that the Flow emits.
 */
package li.yapp.sdk.features.atom.presentation.entity.block

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import kotlinx.coroutines.flow.Flow

/**
 * A row of items scrolled sideways, arriving through [content]; each Content carries the padding
 * and item width it is laid out with.
 */
data class HorizontalScrollBlockViewBlueprint(
    val content: Flow<Content>,
    val margin: RectDp,
    val elevation: Dp,
    val background: Background,
    val border: Border,
    val cornerRadius: Dp,
    val itemWidthFraction: Float,
    val dividerWidth: Dp,
) : BlockViewBlueprint {
    /**
     * One emission: the items together with the padding and width fraction they are laid out with,
     * so both may differ from one emission to the next.
     */
    data class Content(
        val items: List<Item>,
        val padding: RectDp,
        val itemWidthFraction: Float,
    )

    /**
     * Wraps the item blueprint shown as one scrolled entry.
     */
    data class Item(val blueprint: ItemViewBlueprint)
}
