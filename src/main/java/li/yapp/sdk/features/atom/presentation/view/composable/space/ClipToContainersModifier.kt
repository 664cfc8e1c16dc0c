/*
 * Clips a view's drawing to the intersection of the inner rounded areas of the containers that
 * enclose it. On placement the view's bounds in root coordinates are stored in a remembered state.
 * At draw time a clip path starts as the view's own rectangle and is intersected with each
 * container's rounded rectangle, looked up in provider.boundsCache by that container's blueprint
 * and shifted into the view's local coordinates. The content is then drawn inside the result, so
 * those bounds must already be cached for a container to have any effect.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.space

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.unit.toSize

/**
 * Clips a view to the inside of each rounded container listed in [containers], as far as the
 * containers' bounds are known to [provider]. With no containers the view draws unclipped.
 */
internal fun ClipToContainersModifier(
    containers: List<RenmeVioItemProvider.Item.Container>,
    provider: RenmeVioItemProvider,
): Modifier = Modifier.composed {
    // This state is shared between onPlaced, which writes it, and the draw block, which reads it.
    // Until the first placement it is Rect.Zero, and the starting clip is then an empty 0x0
    // rectangle.
    val bounds = remember { mutableStateOf(Rect.Zero) }
    // The view's own bounds are taken unclipped, so a view partly out of sight keeps its origin.
    onPlaced { bounds.value = Rect(it.positionInRoot(), it.size.toSize()) }
        .drawWithContent {
            // An empty list skips all path building and draws the content as is.
            if (containers.isEmpty()) {
                drawContent()
                return@drawWithContent
            }
            // These root coordinates are the offset that turns container bounds into this view's
            // local space.
            val space = bounds.value
            // The clip starts as the whole view in local coordinates, so with no known container
            // bounds nothing is cut.
            var clip = Path().apply { addRect(Rect(0f, 0f, space.width, space.height)) }
            for (container in containers) {
                // A container whose bounds are not known yet does not narrow the clip.
                val containerBounds = provider.boundsCache[container.blueprint] ?: continue
                // These radii shape the container's inner area, the one its children are clipped
                // to.
                val radii = container.innerCornerRadius
                val inner = Path().apply {
                    // Worked example: a container at root (10, 20)–(110, 220) and a view at root
                    // (30, 50) give a local rounded rectangle of (-20, -30)–(80, 170).
                    addRoundRect(
                        RoundRect(
                            left = containerBounds.left - space.left,
                            top = containerBounds.top - space.top,
                            right = containerBounds.right - space.left,
                            bottom = containerBounds.bottom - space.top,
                            topLeftCornerRadius = radii.topStart,
                            topRightCornerRadius = radii.topEnd,
                            bottomRightCornerRadius = radii.bottomEnd,
                            bottomLeftCornerRadius = radii.bottomStart,
                        ),
                    )
                }
                // Each pass narrows the clip to its overlap with one more container, so nested
                // containers combine. A view lying fully outside any known container draws
                // nothing.
                clip = Path().apply { op(clip, inner, PathOperation.Intersect) }
            }
            // The content is drawn only inside the final path. Areas outside it are not painted.
            clipPath(clip) { this@drawWithContent.drawContent() }
        }
}
