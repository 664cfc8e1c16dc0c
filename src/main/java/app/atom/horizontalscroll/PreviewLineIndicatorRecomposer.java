package app.atom.horizontalscroll;

import cn.Function2;

import dn.Lambda;

import app.codec.ug_2;

import h1.Composer;

import li.yapp.sdk.features.atom.presentation.view.composable.block.CarouselKt;

import om.Unit;

/**
 * Restart lambda that recomposes the line-indicator preview, with bit 1 set on its stored flags.
 */
public final class PreviewLineIndicatorRecomposer extends Lambda implements Function2 {
    public final int changed;

    public PreviewLineIndicatorRecomposer(int changed) {
        this.changed = changed;
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        CarouselKt._access$PreviewLineIndicator(composer, ug_2.D(this.changed | 1));
        return Unit.INSTANCE;
    }
}
