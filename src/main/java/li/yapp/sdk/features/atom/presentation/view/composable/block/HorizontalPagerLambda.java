/*
 * Builds each page of a horizontal pager. For the given page index it asks the provider for that
 * page's blueprint and gives it a full-width, wrap-height, vertically centered modifier. It then
 * hands both to the item builder. When scaling is on, it adds a graphics layer whose block is
 * remembered in this composition slot and scales the page by its distance from the pager's current
 * position.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.foundation.pager.PagerState;

public final class HorizontalPagerLambda extends Lambda implements Function4 {
    public final Function4<ViewBlueprint, androidx.compose.ui.Modifier, androidx.compose.runtime.Composer, Integer, kotlin.Unit> $itemContent;
    public final Function1<Integer, ViewBlueprint> $pageBlueprintProvider;
    public final PagerState $pagerState;
    public final boolean $scaleEnabled;

    public HorizontalPagerLambda(Function4<? super ViewBlueprint, ? super androidx.compose.ui.Modifier, ? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> itemContent, Function1<? super Integer, ? extends ViewBlueprint> pageBlueprintProvider, boolean scaleEnabled, PagerState pagerState) {
        super(4);
        this.$itemContent = (Function4<ViewBlueprint, androidx.compose.ui.Modifier, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) itemContent;
        this.$pageBlueprintProvider = (Function1<Integer, ViewBlueprint>) pageBlueprintProvider;
        this.$scaleEnabled = scaleEnabled;
        this.$pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((PagerScope) obj, ((Number) obj2).intValue(), (androidx.compose.runtime.Composer) obj3, ((Number) obj4).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(PagerScope pagerScope, int page, androidx.compose.runtime.Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(pagerScope, "$this$HorizontalPager");
        // The blueprint is fetched on every call, before any group opens, so the provider runs
        // each time the page composes.
        ViewBlueprint pageBlueprint = this.$pageBlueprintProvider.invoke(page);
        composer.startReplaceableGroup(-1267195796);
        androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.SizeKt.wrapContentHeight(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), androidx.compose.ui.Alignment.Companion.getCenterVertically(), false);
        composer.startReplaceableGroup(-1267195762);
        if (this.$scaleEnabled) {
            composer.startReplaceableGroup(2062860083);
            PagerState pagerState = this.$pagerState;
            boolean pagerStateChanged = composer.changed(pagerState);
            // Page change bits sit under 0x70 and are XORed with 0x30. For example, changed 0
            // gives 48, which is over 32, so the composer compares page itself. Changed 0x20 gives
            // 16 but then matches 32 under 0x30, marking page changed outright. Changed 0x10 fails
            // both tests. Any pager state change forces a rebuild as well.
            boolean invalid = ((changed & 0x70 ^ 0x30) > 32 && composer.changed(page) || (changed & 0x30) == 32) | pagerStateChanged;
            // Reuse the remembered layer block unless the page or pager state changed
            Object cached = composer.rememberedValue();
            if (invalid || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // A fresh block captures the current pager state and page index, so a kept block
                // would keep scaling against the old values.
                cached = new PagerPageGraphicsLayerLambda(pagerState, page);
                composer.updateRememberedValue(cached);
            }
            Function1 graphicsLayerBlock = (Function1) cached;
            composer.endReplaceableGroup();
            modifier = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(modifier, graphicsLayerBlock);
        }
        // The scale branch closes its own inner group, so both paths reach these two ends with the
        // same nesting, closing groups in reverse order of their starts.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // Changed 0 is passed, so none of the item builder's parameters are marked as known to be
        // unchanged.
        this.$itemContent.invoke(pageBlueprint, modifier, composer, 0);
    }
}
