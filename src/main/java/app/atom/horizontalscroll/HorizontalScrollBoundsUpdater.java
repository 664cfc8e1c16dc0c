/*
 * Records where the horizontal scroll sits in the window each time it receives new layout
 * coordinates. It computes the bounds in window space from the coordinates and writes them to the
 * shared bounds state.
 */
package app.atom.horizontalscroll;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;

import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt;

import kotlin.Unit;

public final class HorizontalScrollBoundsUpdater extends Lambda implements Function1 {
    public final MutableState<androidx.compose.ui.geometry.Rect> boundsState;

    public HorizontalScrollBoundsUpdater(MutableState<androidx.compose.ui.geometry.Rect> boundsState) {
        super(1);
        this.boundsState = boundsState;
    }

    @Override
    public final Object invoke(Object o) {
        androidx.compose.ui.layout.LayoutCoordinates coordinates = (androidx.compose.ui.layout.LayoutCoordinates) o;
        Intrinsics.checkNotNullParameter(coordinates, "it");
        androidx.compose.ui.geometry.Rect bounds = androidx.compose.ui.layout.LayoutCoordinatesKt.boundsInWindow(coordinates);
        // Each callback replaces the previous bounds, so the state holds only the latest
        // placement.
        HorizontalScrollKt._access$InnerHorizontalScroll$lambda$7(this.boundsState, bounds);
        return Unit.INSTANCE;
    }
}
