/*
 * Records where a pager's layout sits. When called with the layout's coordinates, it stores their
 * window bounds into the visible-rect state. It also stores an integer taken from the same
 * coordinates into the current-page state. Both writes go through Carousel helpers, so anything
 * reading those states sees the new values.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.Unit;

public final class CarouselPagerScrollLambda extends Lambda implements Function1 {
    public final MutableIntState $currentPage$delegate;
    public final MutableState<androidx.compose.ui.geometry.Rect> $visibleRect$delegate;

    public CarouselPagerScrollLambda(MutableState<androidx.compose.ui.geometry.Rect> visibleRectState, MutableIntState currentPageState) {
        super(1);
        this.$visibleRect$delegate = visibleRectState;
        this.$currentPage$delegate = currentPageState;
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutCoordinates coordinates = (LayoutCoordinates) obj;
        // A null argument throws here, before either state is written, so the two states are
        // always updated together.
        Intrinsics.checkNotNullParameter(coordinates, "it");
        CarouselKt._access$Pager$lambda$28(this.$visibleRect$delegate, androidx.compose.ui.layout.LayoutCoordinatesKt.boundsInWindow(coordinates));
        // The upper 32 bits of the packed size hold the width
        CarouselKt._access$Pager$lambda$31(this.$currentPage$delegate, (int) (coordinates.c() >> 32));
        return Unit.INSTANCE;
    }
}
