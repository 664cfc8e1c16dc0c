/*
 * Draw-phase lambda that clips an element's content to the intersection of its own area with each
 * container's rounded inner area. For each container with cached bounds in provider.boundsCache,
 * those bounds are shifted into the element's local coordinates using the element's bounds state.
 * Each shifted rectangle becomes a rounded-rect path using the container's inner corner radii.
 * Starting from a rectangle of the element's size, each path is intersected in turn, and the
 * result clips drawContent. With no containers at all, content is drawn with no clipping.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.space;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.graphics.Path;

public final class SpaceItemPathDrawer extends Lambda implements Function1 {
    public final List<RenmeVioItemProvider.Item.Container> items;
    public final RenmeVioItemProvider provider;
    public final MutableState<androidx.compose.ui.geometry.Rect> bounds;

    public SpaceItemPathDrawer(List<RenmeVioItemProvider.Item.Container> items, RenmeVioItemProvider provider,
            MutableState<androidx.compose.ui.geometry.Rect> bounds) {
        super(1);
        this.items = items;
        this.provider = provider;
        this.bounds = bounds;
    }

    @Override
    public final Object invoke(Object o) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) o;
        List<RenmeVioItemProvider.Item.Container> items = this.items;
        if (!items.isEmpty()) {
            List<Path> paths = new ArrayList<>();
            for (RenmeVioItemProvider.Item.Container container : items) {
                // A container whose bounds are not cached produces no path, so it does not narrow
                // the clip. If no container has bounds, the clip is just the element's own
                // rectangle.
                androidx.compose.ui.geometry.Rect itemBounds = provider.boundsCache.get(container.getBlueprint());
                Path path;
                if (itemBounds != null) {
                    // Left and top are offset by the element's left and top. Right works out to
                    // the element width plus (item right - element right), which equals item right
                    // - element left. For example, element 100..500 and item right 450 give 400 -
                    // 50 = 350. Bottom is derived the same way.
                    float left = itemBounds.getLeft() - bounds.getValue().getLeft();
                    float top = itemBounds.getTop() - bounds.getValue().getTop();
                    androidx.compose.ui.geometry.Rect value = bounds.getValue();
                    float right = value.getRight() - value.getLeft() + itemBounds.getRight() - bounds.getValue().getRight();
                    androidx.compose.ui.geometry.Rect value1 = bounds.getValue();
                    float bottom = value1.getBottom() - value1.getTop() + itemBounds.getBottom() - bounds.getValue().getBottom();
                    long topLeft = container.getInnerCornerRadius().topLeft;
                    long topRight = container.getInnerCornerRadius().topRight;
                    long bottomRight = container.getInnerCornerRadius().bottomRight;
                    long bottomLeft = container.getInnerCornerRadius().bottomLeft;
                    androidx.compose.ui.geometry.RoundRect roundRect = androidx.compose.ui.geometry.RoundRectKt.RoundRect(new androidx.compose.ui.geometry.Rect(left, top, right, bottom), topLeft, topRight, bottomRight, bottomLeft);
                    path = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
                    path.addRoundRect(roundRect, Path.Direction.CounterClockwise);
                } else {
                    path = null;
                }
                if (path != null) {
                    paths.add(path);
                }
            }
            Path clipPath = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
            androidx.compose.ui.geometry.Rect value = bounds.getValue();
            clipPath.addRect(new androidx.compose.ui.geometry.Rect(0.0f, 0.0f, value.getRight() - value.getLeft(), value.getBottom() - value.getTop()), Path.Direction.CounterClockwise);
            // Intersect the space bounds with every container's rounded inner area.
            for (Path path : paths) {
                Path combined = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
                // A failed path operation, such as one caused by NaN coordinates from bounds,
                // aborts drawing with an exception instead of clipping wrongly.
                if (!combined.op(clipPath, path, 1)) {
                    throw new IllegalArgumentException("Path.combine() failed.  This may be due an invalid path; in particular, check for NaN values.");
                }
                clipPath = combined;
            }
            androidx.compose.ui.graphics.drawscope.DrawContext drawContext = drawScope.getDrawContext();
            // The canvas and size are saved before clipping and restored after drawContent. This
            // keeps the clip from leaking into whatever draws afterwards on the same canvas.
            long previousSize = drawContext.getSize();
            drawContext.getCanvas().save();
            drawContext.getTransform().clipPath(clipPath, 1);
            ((androidx.compose.ui.graphics.drawscope.ContentDrawScope) drawScope).drawContent();
            drawContext.getCanvas().restore();
            drawContext.setSize(previousSize);
        } else {
            ((androidx.compose.ui.graphics.drawscope.ContentDrawScope) drawScope).drawContent();
        }
        return Unit.INSTANCE;
    }
}
