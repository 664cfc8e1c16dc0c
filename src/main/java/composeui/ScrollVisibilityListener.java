/*
 * Decides whether a laid-out element is mostly shown inside the container whose window bounds the
 * shared container state supplies. Each call clips the element's window bounds to the container's
 * and compares the clipped size with the element's own size. It fires the callback only when the
 * result differs from the stored flag, then saves the new value. Because the flag persists between
 * calls, position updates that leave visibility unchanged produce no callback.
 */
package composeui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState;

public final class ScrollVisibilityListener extends Lambda implements Function1 {
    public final Function1<Boolean, Unit> $onVisibilityChanged;
    public final AtomScrollableContainerState $state;
    public final MutableState<Boolean> $visibleState;

    public ScrollVisibilityListener(AtomScrollableContainerState atomScrollableContainerState, Function1<? super Boolean, Unit> onVisibilityChanged, MutableState<Boolean> visibleState) {
        super(1);
        this.$state = atomScrollableContainerState;
        this.$onVisibilityChanged = (Function1<Boolean, Unit>) onVisibilityChanged;
        this.$visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.layout.LayoutCoordinates coordinates = (androidx.compose.ui.layout.LayoutCoordinates) obj;
        Intrinsics.checkNotNullParameter(coordinates, "it");
        androidx.compose.ui.geometry.Rect containerBounds = this.$state.getContainerBoundsInWindow();
        // Example: an element 200 high whose clipped bounds are 150 high passes the height test,
        // since 150 is at least 140.
        androidx.compose.ui.geometry.Rect bounds = androidx.compose.ui.layout.LayoutCoordinatesKt.boundsInWindow(coordinates).intersect(containerBounds);
        // visible when attached and at least 70% of the height and of the width (upper 32 bits of the size) lie inside the container
        boolean visible;
        if (coordinates.isAttached() && bounds.getBottom() - bounds.getTop() >= coordinates.localBoundingBoxOf(coordinates, false).getHeight() * 0.7 && bounds.getRight() - bounds.getLeft() >= coordinates.localBoundingBoxOf(coordinates, false).getWidth() * 0.7) {
            visible = true;
        } else {
            visible = false;
        }
        MutableState<Boolean> visibleState = this.$visibleState;
        if (visibleState.getValue().booleanValue() != visible) {
            // The callback runs while the state still holds the old value; the new value is
            // written only after it returns.
            this.$onVisibilityChanged.invoke(visible);
            visibleState.setValue(visible);
        }
        return Unit.INSTANCE;
    }
}
