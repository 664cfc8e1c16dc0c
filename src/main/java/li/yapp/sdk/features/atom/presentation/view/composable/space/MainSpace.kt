/*
 * Renders the main space as a vertically scrollable LazyLayout whose entries are the blueprint's
 * groups, blocks and items, flattened into one ordered list. The list is built from flows, because
 * grid block contents arrive as a flow, and a RenmeVioItemProvider turns the entries into
 * composables through the three factory lambdas. The measure pass walks the groups from top to
 * bottom. It places each vertical group's blocks and grid cells inside the summed margin, padding
 * and border insets, and it stops once the height to fill is reached. Measured sizes and the full
 * content height go back to MainSpaceState, which also supplies the scroll offset, an extra
 * modifier and the scrolling behaviour.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.space

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import app.renmevio.MeasureItem
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.GridBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.VerticalGroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.EmptyItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.space.MainSpaceViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState
import li.yapp.sdk.features.atom.presentation.view.composable.util.LocalAtomScrollableContainerState
import kotlin.math.max

/**
 * Public entry point. The space's background, margin and padding go to an AtomContainer with no
 * border, corner radius or elevation, and the groups are drawn inside it, filling it.
 */
@Composable
public fun MainSpace(
    modifier: Modifier,
    state: MainSpaceState = rememberMainSpaceState(),
    blueprint: MainSpaceViewBlueprint,
    groupFactory: @Composable (GroupViewBlueprint, Modifier) -> Unit,
    blockFactory: @Composable (BlockViewBlueprint, Modifier) -> Unit,
    itemFactory: @Composable (ItemViewBlueprint, Modifier) -> Unit,
) {
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = Border(0, RectDp.EMPTY),
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = Dp(0f),
        elevation = Dp(0f),
    ) {
        MainSpaceContents(
            modifier = Modifier.fillMaxSize(),
            state = state,
            groups = blueprint.groups,
            groupFactory = groupFactory,
            blockFactory = blockFactory,
            itemFactory = itemFactory,
        )
    }
}

/**
 * Turns an outer corner radius into the radii of the area inside a border. Each corner loses the
 * widths of the two sides that meet there, one per axis, clamped at zero and converted to pixels.
 * For example, a 12dp radius with a 2dp left and 4dp top border at density 2 gives a top-start
 * corner of (20px, 16px).
 */
private fun createInnerCornerRadius(
    density: Density,
    cornerRadius: Dp,
    borderWidth: RectDp,
): InnerCornerRadii = with(density) {
    InnerCornerRadii(
        topStart = CornerRadius(
            max((cornerRadius - borderWidth.left).composeDp.toPx(), 0f),
            max((cornerRadius - borderWidth.top).composeDp.toPx(), 0f),
        ),
        topEnd = CornerRadius(
            max((cornerRadius - borderWidth.right).composeDp.toPx(), 0f),
            max((cornerRadius - borderWidth.top).composeDp.toPx(), 0f),
        ),
        bottomEnd = CornerRadius(
            max((cornerRadius - borderWidth.right).composeDp.toPx(), 0f),
            max((cornerRadius - borderWidth.bottom).composeDp.toPx(), 0f),
        ),
        bottomStart = CornerRadius(
            max((cornerRadius - borderWidth.left).composeDp.toPx(), 0f),
            max((cornerRadius - borderWidth.bottom).composeDp.toPx(), 0f),
        ),
    )
}

/**
 * Builds the flat entry list, wraps it in an item provider and runs a custom measure pass that
 * measures groups only until the viewport plus the scroll offset is filled.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MainSpaceContents(
    modifier: Modifier,
    state: MainSpaceState = rememberMainSpaceState(),
    groups: List<GroupViewBlueprint>,
    groupFactory: @Composable (GroupViewBlueprint, Modifier) -> Unit,
    blockFactory: @Composable (BlockViewBlueprint, Modifier) -> Unit,
    itemFactory: @Composable (ItemViewBlueprint, Modifier) -> Unit,
) {
    val density = LocalDensity.current
    // Each container follows its contents: items before their block, blocks before their group.
    val itemsFlow = remember {
        // Each group contributes a list of flows. combine re-emits whenever any of them emits and
        // concatenates the latest lists in group order, so a new grid content emission rebuilds
        // the whole entry list.
        combine(
            groups.flatMap { group ->
                if (group is VerticalGroupViewBlueprint) {
                    // Inner radii of a rounded vertical group, or null when its radius is zero.
                    // Entries inside such a group carry these radii as a clip container.
                    val cornerRadius =
                        group.cornerRadius
                            .takeIf { it > 0.dp }
                            ?.let { groupCornerRadius ->
                                createInnerCornerRadius(density, groupCornerRadius, group.border.width)
                            }
                    group.blocks.map { block ->
                        if (block is GridBlockViewBlueprint) {
                            // Each emission of block.content becomes that block's item entries
                            // followed by the block entry itself. This keeps the
                            // items-before-block order that itemsOf depends on.
                            block.content.map { content ->
                                val blockCornerRadii =
                                    block.cornerRadius
                                        .takeIf { it > 0.dp }
                                        ?.let { blockCornerRadius ->
                                            createInnerCornerRadius(density, blockCornerRadius, block.border.width)
                                        }
                                // The block entry is clipped only by the group. Each of its items
                                // is clipped by the group and then, when the block is rounded, by
                                // the block.
                                val blockContainer = listOfNotNull(
                                    cornerRadius?.let {
                                        RenmeVioItemProvider.Item.Container(
                                            blueprint = group,
                                            innerCornerRadius = it,
                                        )
                                    },
                                )
                                content.items.map { item ->
                                    RenmeVioItemProvider.Item(
                                        blueprint = item.blueprint,
                                        clipContainers = listOfNotNull(
                                            cornerRadius?.let {
                                                RenmeVioItemProvider.Item.Container(
                                                    blueprint = group,
                                                    innerCornerRadius = it,
                                                )
                                            },
                                            blockCornerRadii?.let {
                                                RenmeVioItemProvider.Item.Container(
                                                    blueprint = block,
                                                    innerCornerRadius = it,
                                                )
                                            },
                                        ),
                                    )
                                } + listOf(
                                    RenmeVioItemProvider.Item(
                                        blueprint = block,
                                        clipContainers = blockContainer,
                                    ),
                                )
                            }
                        } else {
                            // Blocks other than grid blocks have no child entries, so each is a
                            // single fixed emission, clipped by the group's inner radius when
                            // there is one.
                            flowOf(
                                listOf(
                                    RenmeVioItemProvider.Item(
                                        blueprint = block,
                                        clipContainers = listOfNotNull(
                                            cornerRadius?.let {
                                                RenmeVioItemProvider.Item.Container(
                                                    blueprint = group,
                                                    innerCornerRadius = it,
                                                )
                                            },
                                        ),
                                    ),
                                ),
                            )
                        }
                    } + listOf(
                        flowOf(listOf(RenmeVioItemProvider.Item(blueprint = group))),
                    )
                } else {
                    // Groups other than vertical groups are a single entry with no clip containers
                    // and no children.
                    listOf(
                        flowOf(listOf(RenmeVioItemProvider.Item(blueprint = group))),
                    )
                }
            },
        ) { items ->
            items.flatMap { it }
        }
    }
    // The list stays empty until combine's first emission, so the first measure pass can lay out
    // nothing.
    val items by itemsFlow.collectAsState(emptyList())
    // items is read inside derivedStateOf, so the provider is rebuilt whenever a new entry list is
    // collected.
    val itemProviderState = remember {
        derivedStateOf {
            // The last lambda forwards a measured entry's key and its old and new heights to the
            // state.
            RenmeVioItemProvider(
                items,
                density,
                groupFactory,
                blockFactory,
                itemFactory,
            ) { key, oldSize, newSize -> state.onContentSizeChanged(key, oldSize.height, newSize.height) }
        }
    }

    val coroutineScope = rememberCoroutineScope()

    // Blueprints by entry index, recomputed only when a new entry list arrives. The measure pass
    // indexes into this list.
    val itemBlueprints = remember(items) { items.map { it.blueprint } }
    // Window bounds of the layout, overwritten on every global positioning.
    val containerBoundsState = remember { mutableStateOf(Rect.Zero) }
    // A new container state object is created when the bounds change. isScrollInProgress is read
    // through to the scroll state on each access instead of being stored.
    val containerState = remember(containerBoundsState.value) {
        derivedStateOf {
            object : AtomScrollableContainerState {
                override val containerBoundsInWindow: Rect = containerBoundsState.value

                override val isScrollInProgress: Boolean
                    get() = state.isScrollInProgress
            }
        }
    }
    // Gives every entry composed by the layout access to the container bounds and the scroll flag.
    CompositionLocalProvider(
        LocalAtomScrollableContainerState provides containerState.value,
    ) {
        // The state serves as the ScrollableState for vertical drags. The itemProvider lambda
        // returns the latest derived provider.
        LazyLayout(
            itemProvider = { itemProviderState.value },
            modifier = modifier.then(state.requiredModifier).scrollable(state, Orientation.Vertical)
                .onGloballyPositioned { containerBoundsState.value = it.boundsInWindow() },
        ) { viewport ->
            // Content above the scroll offset is measured too, so the height to fill grows by it.
            val topOffset = state.layoutTopOffset
            // Width is capped at the viewport. For example, a 1,000px-tall viewport scrolled by
            // 300px is measured against a 1,300px height limit.
            val constraints = Constraints(maxWidth = viewport.maxWidth, maxHeight = viewport.maxHeight + topOffset)
            state.resetContentSizeCache()
            val entries = itemBlueprints.mapIndexed { index, blueprint -> MeasureItem(index, blueprint) }
            // A group's blocks are the entries between the previous group and this one. With [i0,
            // B0, i1, B1, G0, B2, G1], G1 at index 6 gets B2 only, and G0 gets B0 and B1.
            val blocksOf = { group: MeasureItem<ViewBlueprint> ->
                entries.subList(0, group.index)
                    .takeLastWhile { it.blueprint !is GroupViewBlueprint }
                    .filter { it.blueprint is BlockViewBlueprint }
            }
            // A grid block's items are the unbroken run of item entries just before it. In the
            // list above, B1 gets i1, and a block with no items directly before it gets an empty
            // list.
            val itemsOf = { block: MeasureItem<ViewBlueprint> ->
                entries.subList(0, block.index)
                    .takeLastWhile { it.blueprint is ItemViewBlueprint }
            }
            val layoutItems = ArrayList<MeasureResult.LayoutItem>()
            var y = 0
            // Each group starts at the bottom of the previous group's placeables, at x 0. Vertical
            // groups get the nested block and grid layout, and every other group is measured as
            // one entry.
            for (group in entries.filter { it.blueprint is GroupViewBlueprint }) {
                val result = if (group.blueprint is VerticalGroupViewBlueprint) {
                    measureVerticalGroup(density, y, 0, constraints, group, blocksOf, itemsOf)
                } else {
                    measureGroup(y, 0, constraints, group)
                }
                layoutItems.addAll(result.items)
                y = result.totalHeight
                // Groups below the height to fill are not measured or composed in this pass.
                if (y >= constraints.maxHeight) {
                    break
                }
            }
            // Once the last entry is measured, the bottom of the last group is the whole content height.
            if (layoutItems.any { it.index >= entries.size - 1 }) {
                // By construction the last entry is always a group, so a GROUP layout exists
                // whenever this branch runs.
                val lastGroup = layoutItems.last { it.type == MeasureResult.LayoutItem.Type.GROUP }
                // Passes the content height in pixels together with the viewport height.
                state.onContentsSizeFullMeasured(lastGroup.top + lastGroup.placeable.height, viewport.maxHeight)
            }
            // Entries whose bottom lies above the scroll offset are skipped, and the rest move up
            // by the offset. With an offset of 300, an entry at 250 that is 100 tall is placed at
            // -50. Placement follows list order: items before their block, blocks before their
            // group.
            layout(viewport.maxWidth, viewport.maxHeight) {
                layoutItems.filter { it.top + it.placeable.height >= topOffset }
                    .forEach { it.placeable.placeRelative(it.left, it.top - topOffset) }
            }
        }
    }
}

/**
 * Stacks every placeable of the group entry downward from y at x. totalHeight is the bottom of the
 * last placeable, or y when there are none.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyLayoutMeasureScope.measureGroup(
    y: Int,
    x: Int,
    constraints: Constraints,
    group: MeasureItem<ViewBlueprint>,
): MeasureResult {
    var top = y
    val layoutItems = measure(group.index, constraints).map { placeable ->
        MeasureResult.LayoutItem(
            group.index,
            MeasureResult.LayoutItem.Type.GROUP,
            placeable,
            top,
            x,
        ).also { top += placeable.height }
    }
    return MeasureResult(top, layoutItems)
}

/**
 * Stacks the group's blocks inside its insets and places grid items in rows and columns. Each
 * block, and finally the group, is measured with a maximum height equal to the span of what it
 * contains. Returns the group's bottom and all layouts, children first.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyLayoutMeasureScope.measureVerticalGroup(
    density: Density,
    y: Int,
    x: Int,
    constraints: Constraints,
    group: MeasureItem<ViewBlueprint>,
    blocksOf: (MeasureItem<ViewBlueprint>) -> List<MeasureItem<ViewBlueprint>>,
    itemsOf: (MeasureItem<ViewBlueprint>) -> List<MeasureItem<ViewBlueprint>>,
): MeasureResult = with(density) {
    val blocks = blocksOf(group)
    val groupBlueprint = group.blueprint as VerticalGroupViewBlueprint
    // Margin, padding and border width are summed per side. The top inset offsets the first block,
    // and the bottom inset is added after the last block.
    val groupInsets = groupBlueprint.margin + groupBlueprint.padding + groupBlueprint.border.width
    var blockTop = y + groupInsets.top.composeDp.toPx().toInt()
    val layoutItems = ArrayList<MeasureResult.LayoutItem>()
    for (block in blocks) {
        val result = if (block.blueprint is GridBlockViewBlueprint) {
            val blockX = x + groupInsets.left.composeDp.toPx().toInt()
            // Grid blocks get the group's inner width but keep the full height limit.
            val blockConstraints = Constraints(
                maxWidth = constraints.maxWidth -
                    (groupInsets.left + groupInsets.right).composeDp.toPx().toInt(),
                maxHeight = constraints.maxHeight,
            )
            val gridBlock = MeasureItem<ViewBlueprint>(block.index, block.blueprint)
            val items = itemsOf(gridBlock)
            // A grid whose first item is an EmptyItemViewBlueprint gets one column and no block
            // padding, while its margin and border still apply.
            val isEmpty = items.getOrNull(0)?.blueprint is EmptyItemViewBlueprint
            val gridBlueprint = gridBlock.blueprint as GridBlockViewBlueprint
            val padding = if (isEmpty) RectDp.EMPTY else gridBlueprint.padding
            val blockInsets = gridBlueprint.margin + padding + gridBlueprint.border.width
            var itemTop = blockInsets.top.composeDp.toPx().toInt() + blockTop
            val itemLeft = blockInsets.left.composeDp.toPx().toInt() + blockX
            // Cells get the block's inner width. The height limit is still that of the whole
            // layout, measured from its top, which is why it is compared against absolute itemTop
            // values.
            val itemConstraints = blockConstraints.copy(
                maxWidth = blockConstraints.maxWidth -
                    (blockInsets.left + blockInsets.right).composeDp.toPx().toInt(),
                maxHeight = blockConstraints.maxHeight,
            )
            val columnCount = if (isEmpty) 1 else gridBlueprint.columnCount
            val dividerSize = gridBlueprint.dividerSize
            val itemLayouts = ArrayList<MeasureResult.LayoutItem>()
            val (dividerWidth, dividerHeight) = listOf(
                dividerSize.width.composeDp.toPx().toInt(),
                dividerSize.height.composeDp.toPx().toInt(),
            )
            // Dividers sit only between columns. An inner width of 1,000px with 3 columns and a
            // 20px divider gives (1,000 - 40) / 3 = 320px columns at offsets 0, 340 and 680 from
            // itemLeft. Integer division drops any remainder.
            val columnWidth = (itemConstraints.maxWidth - (columnCount - 1) * dividerWidth) / columnCount
            // Ceiling division: 7 items in 3 columns give 2 + 1 = 3 rows, the last holding one
            // item.
            val rowCount = items.size / columnCount + if (items.size % columnCount > 0) 1 else 0
            for (row in 0 until rowCount) {
                var rowHeight = 0
                for (column in 0 until columnCount) {
                    val position = row * columnCount + column
                    if (position >= items.size) {
                        break
                    }
                    val itemIndex = items[position].index
                    var top = itemTop
                    // Each cell is measured at column width with unbounded height, and its
                    // placeables stack within the cell.
                    measure(itemIndex, Constraints(maxWidth = columnWidth, maxHeight = Int.MAX_VALUE)).forEach { placeable ->
                        if (itemTop < itemConstraints.maxHeight) {
                            // Cells in a row that starts at or past the height limit are still
                            // measured, so row heights and the block height stay correct, but they
                            // are not laid out.
                            itemLayouts.add(
                                MeasureResult.LayoutItem(
                                    itemIndex,
                                    MeasureResult.LayoutItem.Type.ITEM,
                                    placeable,
                                    top,
                                    (columnWidth + dividerWidth) * column + itemLeft,
                                ),
                            )
                        }
                        top += placeable.height
                    }
                    // A row is as tall as its tallest cell.
                    rowHeight = max(rowHeight, top - itemTop)
                }
                // A divider follows every row, including the last one; blockBottom takes that last
                // divider back out.
                itemTop += rowHeight + dividerHeight
            }
            // Example: rows of 100 and 80 with a 10px divider, starting from itemTop 0, leave
            // itemTop at 200. blockBottom is then 190 plus the block's bottom inset.
            val blockBottom = itemTop - dividerHeight + blockInsets.bottom.composeDp.toPx().toInt()
            var top = blockTop
            // The block entry is measured after its items, limited to the height they span from
            // blockTop. Its placeables stack from blockTop at the group's left inset.
            val blockLayouts = measure(
                gridBlock.index,
                Constraints(maxWidth = blockConstraints.maxWidth, maxHeight = blockBottom - blockTop),
            ).map { placeable ->
                MeasureResult.LayoutItem(
                    gridBlock.index,
                    MeasureResult.LayoutItem.Type.BLOCK,
                    placeable,
                    top,
                    blockX,
                ).also { top += placeable.height }
            }
            // totalHeight comes from the block's own placeables, not from blockBottom.
            MeasureResult(top, itemLayouts + blockLayouts)
        } else {
            val blockX = x + groupInsets.left.composeDp.toPx().toInt()
            var top = blockTop
            // Other blocks take the group's inner width and the full height limit, and their
            // placeables stack from blockTop.
            val blockLayouts = measure(
                block.index,
                Constraints(
                    maxWidth = constraints.maxWidth -
                        (groupInsets.left + groupInsets.right).composeDp.toPx().toInt(),
                    maxHeight = constraints.maxHeight,
                ),
            ).map { placeable ->
                MeasureResult.LayoutItem(
                    block.index,
                    MeasureResult.LayoutItem.Type.BLOCK,
                    placeable,
                    top,
                    blockX,
                ).also { top += placeable.height }
            }
            MeasureResult(top, blockLayouts)
        }
        // A block whose top is already past the height limit is measured but not laid out. That
        // can only happen in rounded groups, which keep measuring to the end.
        if (blockTop < constraints.maxHeight) {
            layoutItems.addAll(result.items)
        }
        // The next block starts where this block's placeables end; no spacing is added between
        // blocks here.
        blockTop = result.totalHeight
        // Without a corner radius, blocks past the available height are not measured.
        if (blockTop >= constraints.maxHeight && groupBlueprint.cornerRadius == 0.dp) {
            break
        }
    }
    // The group ends one bottom inset below the last block that was measured, which may not be its
    // last block when measuring stopped early.
    val groupBottom = blockTop + groupInsets.bottom.composeDp.toPx().toInt()
    var top = y
    // The group entry is measured last, with a height limit equal to its full span from y. Its own
    // placeables decide the returned bottom.
    val groupLayouts = measure(
        group.index,
        Constraints(maxWidth = constraints.maxWidth, maxHeight = groupBottom - y),
    ).map { placeable ->
        MeasureResult.LayoutItem(
            group.index,
            MeasureResult.LayoutItem.Type.GROUP,
            placeable,
            top,
            x,
        ).also { top += placeable.height }
    }
    // totalHeight is the bottom of the group's placeables, which the caller uses as the next
    // group's y.
    MeasureResult(top, layoutItems + groupLayouts)
}
