package li.yapp.sdk.features.atom.presentation.view.composable.block;

import cn.l_2;

import com.google.android.gms.internal.play_billing.v3_2;

import dn.k_2;
import dn.m_2;

import om.r_2;

import y1.c0_2;

import z0.l0_2;

/**
 * Graphics layer block that shrinks a page according to how far it is from the pager's current
 * position.
 */
public final class PagerPageGraphicsLayerLambda extends m_2 implements l_2 {
    public final int $pageIndex;
    public final l0_2 $pagerState;

    public PagerPageGraphicsLayerLambda(l0_2 pagerState, int pageIndex) {
        super(1);
        this.$pagerState = pagerState;
        this.$pageIndex = pageIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        c0_2 layerScope = (c0_2) obj;
        k_2.f(layerScope, "$this$graphicsLayer");
        l0_2 pagerState = this.$pagerState;
        // Distance in pages between the current page and this page, before adding the scroll
        // offset.
        float pageDistance = pagerState.e() - this.$pageIndex;
        // Scale the page down to 80% as it moves one page away from the current position
        float scale = v3_2.n(0.8F, 1.0F, 1.0F - jn.g_2.u(Math.abs(pagerState.f() + pageDistance), 0.0F, 1.0F));
        // The same factor is applied on both axes, so the page keeps its aspect ratio while
        // shrinking.
        layerScope.t(scale);
        layerScope.n(scale);
        return r_2.a;
    }
}
