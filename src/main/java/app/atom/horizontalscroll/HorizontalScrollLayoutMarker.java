package app.atom.horizontalscroll;

import cn.Function1;

import dn.Intrinsics;
import dn.Lambda;

import h1.u1_2;

import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt;

import om.Unit;

/**
 * Marks the row as positioned after any layout pass; the coordinates are not read.
 */
public final class HorizontalScrollLayoutMarker extends Lambda implements Function1 {
    public final u1_2<Boolean> positionedState;

    public HorizontalScrollLayoutMarker(u1_2<Boolean> positionedState) {
        this.positionedState = positionedState;
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((l2.o_2) o, "it");
        HorizontalScrollKt._access$InnerHorizontalScroll$lambda$3(this.positionedState, true);
        return Unit.INSTANCE;
    }
}
