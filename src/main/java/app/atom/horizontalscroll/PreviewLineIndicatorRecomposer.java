/*
 * Restarts the line indicator preview on recomposition with the given composer and the captured
 * flags. The flags get their lowest bit set and pass through updateChangedFlags; the second
 * argument is only unboxed.
 */
package app.atom.horizontalscroll;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import li.yapp.sdk.features.atom.presentation.view.composable.block.CarouselKt;

import kotlin.Unit;

public final class PreviewLineIndicatorRecomposer extends Lambda implements Function2 {
    public final int changed;

    public PreviewLineIndicatorRecomposer(int changed) {
        super(2);
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        CarouselKt._access$PreviewLineIndicator(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
