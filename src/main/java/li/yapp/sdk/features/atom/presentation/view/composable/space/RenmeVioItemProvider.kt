/*
 * Supplies a lazy layout's entries from a flat list and composes each entry according to its
 * blueprint type. Group, block and item blueprints go to their matching factory, wrapped in a
 * modifier that reports layout changes through the optional callback. Blocks and items are also
 * clipped to their enclosing containers. Vertical group and grid block blueprints are drawn here
 * as empty containers. When such a container has rounded corners, its inner rectangle in root
 * coordinates is stored in boundsCache each time it is positioned.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.space

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.layout.LayoutCoordinates
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.GridBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.VerticalGroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import androidx.compose.ui.geometry.Rect
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import java.util.WeakHashMap

/**
 * The opt-in is needed because LazyLayoutItemProvider is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
internal class RenmeVioItemProvider(
    private val items: List<Item>,
    private val density: androidx.compose.ui.unit.Density,
    private val groupFactory: @Composable (blueprint: GroupViewBlueprint, modifier: Modifier) -> Unit,
    private val blockFactory: @Composable (blueprint: BlockViewBlueprint, modifier: Modifier) -> Unit,
    private val itemFactory: @Composable (blueprint: ItemViewBlueprint, modifier: Modifier) -> Unit,
    layoutChangeCallback: ((ViewBlueprint, IntSize, IntSize) -> Unit)?,
) : LazyLayoutItemProvider {
    /**
     * Nullable, and passed unchanged to each LayoutChangeModifier, so a null callback reaches
     * those modifiers as null.
     */
    private val onLayoutChanged: ((ViewBlueprint, IntSize, IntSize) -> Unit)? = layoutChangeCallback

    /**
     * One lazy entry: the blueprint to render, plus the containers handed to the clip modifier;
     * the default empty list supplies no containers.
     */
    data class Item(
        val blueprint: ViewBlueprint,
        val clipContainers: List<Container> = emptyList(),
    ) {
        data class Container(val blueprint: ViewBlueprint, val innerCornerRadius: InnerCornerRadii)
    }

    // Inner bounds of rounded containers, used to clip their children.
    internal val boundsCache = WeakHashMap<ViewBlueprint, Rect>()

    /**
     * Equals the list size, so Item accepts indices 0 until items.size; any other index throws at
     * the list access.
     */
    override val itemCount: Int
        get() = items.size

    @Composable
    override fun Item(
        index: Int,
        key: Any,
    ) {
        val item = items[index]

        // when takes the first matching branch, so a blueprint matching both a specific type
        // (vertical group, grid block) and its general one is drawn by the earlier branch and
        // never reaches a factory.
        when (val blueprint = item.blueprint) {
            is VerticalGroupViewBlueprint -> {
                // Unlike factory-built entries, this fills the height it is given and carries no
                // layout-change modifier.
                var itemContent = Modifier.fillMaxWidth().fillMaxHeight()

                // remember keyed on blueprint and this keeps one callback per blueprint and
                // provider, and builds a new one when either changes.
                itemContent = itemContent.onGloballyPositioned(
                    remember<(LayoutCoordinates) -> Unit>(blueprint, this) {
                        { coordinates ->
                            if (blueprint.cornerRadius > 0.dp) {
                                // Converts the placed box to a root-space rectangle, then insets
                                // each side by that side's margin plus border width in pixels; at
                                // density 2, bounds left 100 px with margin 8 dp and border 2 dp
                                // gives left 120, and bounds right 500 with the same insets gives
                                // 480.
                                val bounds = Rect(coordinates.positionInRoot(), coordinates.size.toSize())
                                val left = with(density) { (blueprint.margin.left + blueprint.border.width.left).composeDp.toPx() } + bounds.left
                                val top = with(density) { (blueprint.margin.top + blueprint.border.width.top).composeDp.toPx() } + bounds.top
                                val right = bounds.right - with(density) { (blueprint.margin.right + blueprint.border.width.right).composeDp.toPx() }
                                val bottom = bounds.bottom - with(density) { (blueprint.margin.bottom + blueprint.border.width.bottom).composeDp.toPx() }
                                boundsCache[blueprint] = Rect(left, top, right, bottom)
                            } else {
                                // A container without rounded corners has its entry dropped, so a
                                // radius that falls to zero leaves no stale rectangle.
                                boundsCache.remove(blueprint)
                            }
                        }
                    },
                )

                // Empty content: only the container itself is drawn, with padding fixed to
                // RectDp.EMPTY and content aligned to the top.
                AtomContainer(
                    modifier = itemContent,
                    background = blueprint.background,
                    verticalAlignment = VerticalAlignment.Top,
                    border = blueprint.border,
                    margin = blueprint.margin,
                    padding = RectDp.EMPTY,
                    cornerRadius = blueprint.cornerRadius,
                    elevation = blueprint.elevation,
                ) {}
            }
            is GridBlockViewBlueprint -> {
                // Caches its bounds the same way as the vertical group branch, but the grid block
                // itself is also clipped to its enclosing containers.
                var itemContent = Modifier.fillMaxWidth().fillMaxHeight()
                    .then(ClipToContainersModifier(item.clipContainers, this))

                itemContent = itemContent.onGloballyPositioned(
                    remember<(LayoutCoordinates) -> Unit>(blueprint, this) {
                        { coordinates ->
                            if (blueprint.cornerRadius > 0.dp) {
                                val bounds = Rect(coordinates.positionInRoot(), coordinates.size.toSize())
                                val left = with(density) { (blueprint.margin.left + blueprint.border.width.left).composeDp.toPx() } + bounds.left
                                val top = with(density) { (blueprint.margin.top + blueprint.border.width.top).composeDp.toPx() } + bounds.top
                                val right = bounds.right - with(density) { (blueprint.margin.right + blueprint.border.width.right).composeDp.toPx() }
                                val bottom = bounds.bottom - with(density) { (blueprint.margin.bottom + blueprint.border.width.bottom).composeDp.toPx() }
                                boundsCache[blueprint] = Rect(left, top, right, bottom)
                            } else {
                                boundsCache.remove(blueprint)
                            }
                        }
                    },
                )

                AtomContainer(
                    modifier = itemContent,
                    background = blueprint.background,
                    verticalAlignment = VerticalAlignment.Top,
                    border = blueprint.border,
                    margin = blueprint.margin,
                    padding = RectDp.EMPTY,
                    cornerRadius = blueprint.cornerRadius,
                    elevation = blueprint.elevation,
                ) {}
            }
            is GroupViewBlueprint -> {
                // Groups take full width and their own height, and their placement is reported
                // through LayoutChangeModifier with the nullable callback.
                groupFactory(
                    blueprint,
                    Modifier.fillMaxWidth().wrapContentHeight().then(LayoutChangeModifier(onLayoutChanged, blueprint)),
                )
            }
            is BlockViewBlueprint -> {
                // Blocks get both the layout-change report and clipping to item.clipContainers,
                // and the provider itself is passed to the clip modifier.
                val blockContent = Modifier.fillMaxWidth().wrapContentHeight().then(LayoutChangeModifier(onLayoutChanged, blueprint))
                    .then(ClipToContainersModifier(item.clipContainers, this))

                blockFactory(blueprint, blockContent)
            }
            is ItemViewBlueprint -> {
                val itemContent = Modifier.fillMaxWidth().wrapContentHeight().then(LayoutChangeModifier(onLayoutChanged, blueprint))
                    .then(ClipToContainersModifier(item.clipContainers, this))

                // Items are built the same way as blocks, but through itemFactory.
                itemFactory(blueprint, itemContent)
            }
            else -> {}
        }
    }
}
