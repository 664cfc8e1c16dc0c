/*
 * Marks that the horizontal scroll has been laid out: when given layout coordinates, it sets the
 * shared flag state to true. The coordinates are only null-checked. Nothing here sets the flag
 * back to false, so repeated calls leave it true.
 */
package app.atom.horizontalscroll;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;

import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt;

import kotlin.Unit;

public final class HorizontalScrollLayoutMarker extends Lambda implements Function1 {
    public final MutableState<Boolean> positionedState;

    public HorizontalScrollLayoutMarker(MutableState<Boolean> positionedState) {
        super(1);
        this.positionedState = positionedState;
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((androidx.compose.ui.layout.LayoutCoordinates) o, "it");
        HorizontalScrollKt._access$InnerHorizontalScroll$lambda$3(this.positionedState, true);
        return Unit.INSTANCE;
    }
}
