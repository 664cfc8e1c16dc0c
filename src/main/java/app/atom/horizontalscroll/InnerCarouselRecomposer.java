/*
 * Restarts the inner carousel when Compose recomposes its scope. It keeps the blueprint, content,
 * item composable and change flags from the first call. On invoke it calls the inner carousel
 * again with those values and the composer it is given. The second argument is unboxed and not
 * used further.
 */
package app.atom.horizontalscroll;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.CarouselKt;

import kotlin.Unit;

public final class InnerCarouselRecomposer extends Lambda implements Function2 {
    public final CarouselBlockViewBlueprint blueprint;
    public final CarouselBlockViewBlueprint.Content content;
    public final Function4<ViewBlueprint, Modifier, Composer, Integer, Unit> itemContent;
    public final int changed;

    @SuppressWarnings("unchecked")
    public InnerCarouselRecomposer(CarouselBlockViewBlueprint blueprint, CarouselBlockViewBlueprint.Content content,
            Function4<? super ViewBlueprint, ? super Modifier, ? super Composer, ? super Integer, Unit> itemContent,
            int changed) {
        super(2);
        this.blueprint = blueprint;
        this.content = content;
        this.itemContent = (Function4<ViewBlueprint, Modifier, Composer, Integer, Unit>) itemContent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // The first call's flags get their lowest bit set and are passed through
        // updateChangedFlags. The values captured at construction are reused on every restart, so
        // each restart sees the same arguments.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CarouselKt._access$InnerCarousel(this.blueprint, this.content, this.itemContent, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
