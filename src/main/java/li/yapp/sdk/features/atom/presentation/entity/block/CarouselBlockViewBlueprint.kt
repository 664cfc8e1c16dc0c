/*
 * Describes a carousel block: frame styling and paging, loop, animation, pagination and indicator
 * settings known at once, while the pages come later as a Flow of Content values.
 */
package li.yapp.sdk.features.atom.presentation.entity.block

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.block.CarouselBlockAppearance
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import kotlinx.coroutines.flow.Flow

/**
 * A carousel whose pages arrive through [content].
 */
data class CarouselBlockViewBlueprint(
    val content: Flow<Content>,
    val margin: RectDp,
    val padding: RectDp,
    val elevation: Dp,
    val background: Background,
    val border: Border,
    val cornerRadius: Dp,
    val itemWidthFraction: Float,
    val itemDividerWidth: Dp,
    val loopEnabled: Boolean,
    val animationSettings: CarouselBlockAppearance.AnimationSettings,
    val paginationControl: CarouselBlockAppearance.PaginationControl,
    val indicator: CarouselBlockAppearance.Indicator,
) : BlockViewBlueprint {
    /**
     * One emission of content: the ordered pages, with an itemWidthFraction of its own beside the
     * block-level one, so each emission states the width its pages use.
     */
    data class Content(
        val items: List<Item>,
        val itemWidthFraction: Float,
    )

    /**
     * Wraps the item blueprint shown as one page.
     */
    data class Item(val blueprint: ItemViewBlueprint)
}
