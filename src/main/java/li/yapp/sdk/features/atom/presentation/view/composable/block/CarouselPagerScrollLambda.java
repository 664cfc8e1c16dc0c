package li.yapp.sdk.features.atom.presentation.view.composable.block;

import androidx.activity.p_2;

import cn.l_2;

import dn.k_2;
import dn.m_2;

import h1.s1_2;
import h1.u1_2;

import l2.o_2;

import om.r_2;

/**
 * Records the pager's visible rectangle and measured width whenever its layout coordinates are
 * reported.
 */
public final class CarouselPagerScrollLambda extends m_2 implements l_2 {
    public final s1_2 $currentPage$delegate;
    public final u1_2<x1.d_2> $visibleRect$delegate;

    public CarouselPagerScrollLambda(u1_2<x1.d_2> visibleRectState, s1_2 currentPageState) {
        super(1);
        this.$visibleRect$delegate = visibleRectState;
        this.$currentPage$delegate = currentPageState;
    }

    @Override
    public final Object invoke(Object obj) {
        o_2 coordinates = (o_2) obj;
        k_2.f(coordinates, "it");
        // The visible rectangle is stored before the width.
        CarouselKt._access$Pager$lambda$28(this.$visibleRect$delegate, p_2.h(coordinates));
        // The upper 32 bits of the packed size hold the width
        CarouselKt._access$Pager$lambda$31(this.$currentPage$delegate, (int) (coordinates.c() >> 32));
        return r_2.a;
    }
}
