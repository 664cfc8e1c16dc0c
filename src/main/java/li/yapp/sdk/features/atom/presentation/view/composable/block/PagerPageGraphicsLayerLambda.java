/*
 * Computes a scale for one pager page each time the layer is drawn, from the pager's current page
 * and offset fraction. It writes the same value to both axes, so the page shrinks uniformly as it
 * moves off centre. A page at the current position draws at full size.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import androidx.compose.foundation.pager.PagerState;

public final class PagerPageGraphicsLayerLambda extends Lambda implements Function1 {
    public final int $pageIndex;
    public final PagerState $pagerState;

    public PagerPageGraphicsLayerLambda(PagerState pagerState, int pageIndex) {
        super(1);
        this.$pagerState = pagerState;
        this.$pageIndex = pageIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
        Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
        PagerState pagerState = this.$pagerState;
        // For example, current page 2, offset fraction 0.5 and page index 3 give a distance of -1,
        // an absolute offset of 0.5 and a scale of 0.9. Offsets beyond one page are clamped, so
        // pages two or more away stay at 0.8.
        float pageDistance = pagerState.getCurrentPage() - this.$pageIndex;
        // Scale the page down to 80% as it moves one page away from the current position
        float scale = androidx.compose.ui.util.MathHelpersKt.lerp(0.8F, 1.0F, 1.0F - kotlin.ranges.RangesKt.coerceIn(Math.abs(pagerState.getCurrentPageOffsetFraction() + pageDistance), 0.0F, 1.0F));
        layerScope.setScaleX(scale);
        layerScope.setScaleY(scale);
        return Unit.INSTANCE;
    }
}
