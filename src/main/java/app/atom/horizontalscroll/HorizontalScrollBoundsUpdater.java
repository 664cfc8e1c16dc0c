package app.atom.horizontalscroll;

import cn.Function1;

import dn.Intrinsics;
import dn.Lambda;

import h1.u1_2;

import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt;

import om.Unit;

/**
 * On each layout pass the item's bounds are computed from its coordinates and stored in the bounds
 * state.
 */
public final class HorizontalScrollBoundsUpdater extends Lambda implements Function1 {
    public final u1_2<x1.d_2> boundsState;

    public HorizontalScrollBoundsUpdater(u1_2<x1.d_2> boundsState) {
        this.boundsState = boundsState;
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        l2.o_2 coordinates = (l2.o_2) o;
        Intrinsics.checkNotNullParameter(coordinates, "it");
        // Null coordinates were rejected just above.
        x1.d_2 bounds = androidx.activity.p_2.h(coordinates);
        HorizontalScrollKt._access$InnerHorizontalScroll$lambda$7(this.boundsState, bounds);
        return Unit.INSTANCE;
    }
}
