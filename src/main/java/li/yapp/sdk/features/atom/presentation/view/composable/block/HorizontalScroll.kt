/*
 * Shows a block's items in a horizontally scrolling row inside a styled container.
 * HorizontalScroll collects the blueprint's content flow, which starts at null, and cross-fades to
 * InnerHorizontalScroll once content arrives. InnerHorizontalScroll lays out the items with edge
 * spacers and dividers between them. It fades the row in after an item first reports a size. It
 * also passes a scroll container state down to its children that combines its own bounds and
 * scroll status with the enclosing container's.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged

import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState
import li.yapp.sdk.features.atom.presentation.view.composable.util.LocalAtomScrollableContainerState

@Composable
internal fun HorizontalScroll(
    modifier: Modifier,
    blueprint: HorizontalScrollBlockViewBlueprint,
    createItem: @Composable (blueprint: ViewBlueprint, modifier: Modifier) -> Unit
) {
    // Stays null until the flow emits, and nothing is drawn inside the crossfade while it is null.
    val content by blueprint.content.collectAsState(initial = null)

    // Keying on content discards all remembered state below whenever a new content value arrives,
    // including scroll position, bounds and the fade-in flag.
    key(content) {
        // The container gets no padding; the row's left and right insets come from spacers inside
        // the row instead, so items scroll to the container's edges.
        AtomContainer(
            modifier = modifier.fillMaxWidth(),
            background = blueprint.background,
            margin = blueprint.margin,
            padding = RectDp.EMPTY,
            border = blueprint.border,
            cornerRadius = blueprint.cornerRadius,
            elevation = blueprint.elevation,
            verticalAlignment = VerticalAlignment.Top
        ) {
            Crossfade(
                targetState = content,
                label = "HorizontalScroll.Cross-fade"
            ) { currentContent ->
                if (currentContent != null) {
                    InnerHorizontalScroll(
                        blueprint = blueprint,
                        content = currentContent,
                        createItem = createItem
                    )
                }
            }
        }
    }
}

@Composable
private fun InnerHorizontalScroll(
    blueprint: HorizontalScrollBlockViewBlueprint,
    content: HorizontalScrollBlockViewBlueprint.Content,
    createItem: @Composable (blueprint: ViewBlueprint, modifier: Modifier) -> Unit
) {
    // Starts hidden, so the row is drawn at alpha 0 until an item is measured, then animates to 1.
    var visible by remember { mutableStateOf(false) }
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f
    )
    val scrollState = rememberLazyListState()
    var containerBounds by remember { mutableStateOf(Rect.Zero) }
    val containerState = LocalAtomScrollableContainerState.current
    // The object is rebuilt whenever the row's measured bounds change. The intersection is
    // computed once per rebuild, while isScrollInProgress is a getter that reads both scroll
    // states each time it is accessed.
    val atomScrollableContainerState by remember(containerBounds) {
        derivedStateOf {
            object : AtomScrollableContainerState {
                // Own bounds clipped to the bounds of the enclosing container
                override val containerBoundsInWindow: Rect =
                    containerBounds.intersect(containerState.containerBoundsInWindow)

                /**
                 * Reports scrolling when either this row or the enclosing container is scrolling,
                 * so children see vertical and horizontal scrolls alike.
                 */
                override val isScrollInProgress: Boolean
                    get() = scrollState.isScrollInProgress or containerState.isScrollInProgress
            }
        }
    }

    CompositionLocalProvider(
        LocalAtomScrollableContainerState provides atomScrollableContainerState
    ) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { containerBounds = it.boundsInWindow() }
                .alpha(alpha),
            state = scrollState
        ) {
            // With three items, item 0 gets the left padding before it, and items 1 and 2 each get
            // a divider before them. Item 2 also gets the right padding after it. A single item
            // gets both paddings and no divider.
            itemsIndexed(content.items) { index, item ->
                if (index == 0) {
                    Spacer(modifier = Modifier.width(content.padding.left.composeDp))
                } else {
                    Spacer(modifier = Modifier.width(blueprint.dividerWidth.composeDp))
                }
                createItem(
                    item.blueprint,
                    Modifier
                        .fillParentMaxWidth(content.itemWidthFraction)
                        .wrapContentHeight()
                        .onSizeChanged { visible = true }
                )
                if (index == content.items.size - 1) {
                    Spacer(modifier = Modifier.width(content.padding.right.composeDp))
                }
            }
        }
    }
}
