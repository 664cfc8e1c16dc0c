package li.yapp.sdk.features.atom.presentation.view.composable.block;

import cn.l_2;
import cn.r_2;

import dn.k_2;
import dn.m_2;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;

import z0.g0_2;
import z0.l0_2;

/**
 * Page content for the horizontal pager: looks up the blueprint for each page and applies the
 * scaling layer only when scaling is enabled.
 */
public final class HorizontalPagerLambda extends m_2 implements r_2 {
    public final r_2<ViewBlueprint, androidx.compose.ui.e_2, h1.j_2, Integer, om.r_2> $itemContent;
    public final l_2<Integer, ViewBlueprint> $pageBlueprintProvider;
    public final l0_2 $pagerState;
    public final boolean $scaleEnabled;

    public HorizontalPagerLambda(r_2<? super ViewBlueprint, ? super androidx.compose.ui.e_2, ? super h1.j_2, ? super Integer, om.r_2> itemContent, l_2<? super Integer, ? extends ViewBlueprint> pageBlueprintProvider, boolean scaleEnabled, l0_2 pagerState) {
        super(4);
        this.$itemContent = (r_2<ViewBlueprint, androidx.compose.ui.e_2, h1.j_2, Integer, om.r_2>) itemContent;
        this.$pageBlueprintProvider = (l_2<Integer, ViewBlueprint>) pageBlueprintProvider;
        this.$scaleEnabled = scaleEnabled;
        this.$pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((g0_2) obj, ((Number) obj2).intValue(), (h1.j_2) obj3, ((Number) obj4).intValue());
        return om.r_2.a;
    }

    public final void invoke(g0_2 pagerScope, int page, h1.j_2 composer, int changed) {
        k_2.f(pagerScope, "$this$HorizontalPager");
        ViewBlueprint pageBlueprint = this.$pageBlueprintProvider.invoke(page);
        composer.e(-1267195796);
        // Every page fills the maximum width, and its height wraps its content.
        androidx.compose.ui.e_2 modifier = androidx.compose.foundation.layout.g_2.q(androidx.compose.foundation.layout.g_2.d(androidx.compose.ui.e_2.a_2.c));
        composer.e(-1267195762);
        if (this.$scaleEnabled) {
            composer.e(2062860083);
            l0_2 pagerState = this.$pagerState;
            boolean pagerStateChanged = composer.H(pagerState);
            // The page counts as changed when its bits are unset and the composer reports a new
            // index, or when the caller flagged it changed; a different pager state also counts.
            boolean invalid = ((changed & 0x70 ^ 0x30) > 32 && composer.h(page) || (changed & 0x30) == 32) | pagerStateChanged;
            // Reuse the remembered layer block unless the page or pager state changed
            Object cached = composer.f();
            if (invalid || cached == h1.j_2.a_2.a) {
                cached = new PagerPageGraphicsLayerLambda(pagerState, page);
                composer.B(cached);
            }
            l_2 graphicsLayerBlock = (l_2) cached;
            composer.F();
            modifier = androidx.compose.ui.graphics.a_2.a(modifier, graphicsLayerBlock);
        }
        composer.F();
        composer.F();
        // The item content always receives the modifier, scaled or not.
        this.$itemContent.invoke(pageBlueprint, modifier, composer, 0);
    }
}
