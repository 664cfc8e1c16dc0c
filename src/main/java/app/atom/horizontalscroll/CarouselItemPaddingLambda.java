/*
 * Wraps an item composable so it draws with vertical padding. For each blueprint, modifier and
 * composer it either skips the whole group or pads the modifier by the captured top and bottom
 * amounts, then passes the result to the wrapped item content. Horizontal padding is always zero.
 */
package app.atom.horizontalscroll;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import li.yapp.sdk.core.domain.util.Dp;
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;

import kotlin.Unit;

public final class CarouselItemPaddingLambda extends Lambda implements Function4 {
    public final Function4<ViewBlueprint, Modifier, Composer, Integer, Unit> itemContent;
    public final float topPadding;
    public final float bottomPadding;

    @SuppressWarnings("unchecked")
    public CarouselItemPaddingLambda(Function4<? super ViewBlueprint, ? super Modifier, ? super Composer, ? super Integer, Unit> itemContent,
            float topPadding, float bottomPadding) {
        super(4);
        this.itemContent = (Function4<ViewBlueprint, Modifier, Composer, Integer, Unit>) itemContent;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        ViewBlueprint blueprint = (ViewBlueprint) o;
        Modifier modifier = (Modifier) o1;
        Composer composer = (Composer) o2;
        int changed = ((Number) o3).intValue();
        Intrinsics.checkNotNullParameter(blueprint, "blueprint");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        // Compose change flags: each parameter has its own bits telling whether it changed.
        int dirty;
        // If the caller left the blueprint's bits empty, the composer is asked whether the
        // blueprint changed and that answer is merged into dirty. Otherwise the caller's flags are
        // kept as given.
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(blueprint) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The modifier bits are filled the same way, but only when the caller left them empty.
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // The group is skipped only when the masked flags match that exact value and the composer
        // is in skipping mode. In that case no padding is built and the wrapped content is not
        // called.
        if ((dirty & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier padded = androidx.compose.foundation.layout.PaddingKt.padding(modifier, 0.0F, Dp.getComposeDp_D9Ej5fM(this.topPadding),
                    0.0F, Dp.getComposeDp_D9Ej5fM(this.bottomPadding));
            // Only the blueprint's bits are forwarded. The wrapped content gets the new padded
            // modifier rather than the caller's, so the caller's modifier bits are not passed on.
            this.itemContent.invoke(blueprint, padded, composer, dirty & 0xe);
        }
        return Unit.INSTANCE;
    }
}
