/*
 * Decides whether a positioned element counts as visible inside its scrollable container and
 * reports each change of that decision. Every layout pass supplies the element's coordinates, and
 * the result is compared with a shared boolean state. The callback fires only when the result
 * differs from that state, and the state is then updated, so repeated passes with the same outcome
 * stay silent.
 */
package app.atom.horizontalscroll;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState;

public final class ContainerVisibilityLambda extends Lambda implements Function1 {
    public final AtomScrollableContainerState $containerState;
    public final Function1<Boolean, Unit> onVisibilityChanged;
    public final MutableState<Boolean> visibleState;

    public ContainerVisibilityLambda(AtomScrollableContainerState atomScrollableContainerState, Function1<? super Boolean, Unit> function1, MutableState<Boolean> mutableState) {
        super(1);
        this.$containerState = atomScrollableContainerState;
        this.onVisibilityChanged = (Function1<Boolean, Unit>) function1;
        this.visibleState = mutableState;
    }

    /**
     * The element's own height comes from its bounding box relative to itself. The visible part is
     * its window bounds intersected with the container's window bounds. Example: a 200 px tall
     * element with 150 px inside the container passes, since 150 ≥ 140. When the two do not
     * overlap, the intersection's height is negative, which fails for any element of positive
     * height.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LayoutCoordinates coordinates = (LayoutCoordinates) obj;
        Intrinsics.checkNotNullParameter(coordinates, "it");
        Rect containerBoundsInWindow = this.$containerState.getContainerBoundsInWindow();
        Rect visibleBounds;
        boolean z = false;
        // Visible when at least 70% of the element's height lies inside the container bounds.
        if (coordinates.isAttached() && (visibleBounds = androidx.compose.ui.layout.LayoutCoordinatesKt.boundsInWindow(coordinates).intersect(containerBoundsInWindow)).getBottom() - visibleBounds.getTop() >= coordinates.localBoundingBoxOf(coordinates, false).getHeight() * 0.7d) {
            z = true;
        }
        // The callback runs before the stored value changes.
        if (visibleState.getValue().booleanValue() != z) {
            onVisibilityChanged.invoke(Boolean.valueOf(z));
            visibleState.setValue(Boolean.valueOf(z));
        }
        return Unit.INSTANCE;
    }
}
