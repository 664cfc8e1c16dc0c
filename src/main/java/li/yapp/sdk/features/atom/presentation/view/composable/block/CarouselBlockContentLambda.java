package li.yapp.sdk.features.atom.presentation.view.composable.block;

import cn.q_2;
import cn.r_2;

import dn.m_2;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint;

/**
 * Content slot for a carousel block: draws the inner carousel for a content value, or a sized
 * placeholder when the content is null.
 */
public final class CarouselBlockContentLambda extends m_2 implements q_2 {
    public final CarouselBlockViewBlueprint $blueprint;
    public final r_2<ViewBlueprint, androidx.compose.ui.e_2, h1.j_2, Integer, om.r_2> $contentBuilder;

    public CarouselBlockContentLambda(CarouselBlockViewBlueprint carouselBlockViewBlueprint, r_2<? super ViewBlueprint, ? super androidx.compose.ui.e_2, ? super h1.j_2, ? super Integer, om.r_2> contentBuilder) {
        super(3);
        this.$blueprint = carouselBlockViewBlueprint;
        this.$contentBuilder = (r_2<ViewBlueprint, androidx.compose.ui.e_2, h1.j_2, Integer, om.r_2>) contentBuilder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return invoke((CarouselBlockViewBlueprint.Content) obj, (h1.j_2) obj2, ((Number) obj3).intValue());
    }

    public final om.r_2 invoke(CarouselBlockViewBlueprint.Content content, h1.j_2 composer, int changed) {
        int dirty;
        // When the caller left the content bits unset, they are derived here: 4 if the composer
        // reports the content as changed, 2 if not.
        if ((changed & 14) == 0) {
            dirty = (composer.H(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skip when nothing changed and the composer allows skipping
        if ((dirty & 91) != 18 || !composer.s()) {
            CarouselBlockViewBlueprint carouselBlockViewBlueprint = this.$blueprint;
            if (content != null) {
                composer.e(1883645653);
                // The content's change bits sit in the lowest three bits and are shifted into the
                // second parameter slot, since content is the second argument of the inner
                // carousel.
                CarouselKt._access$InnerCarousel(carouselBlockViewBlueprint, content, this.$contentBuilder, composer, (dirty << 3) & 112);
                composer.F();
            } else {
                // Empty box that keeps the expected item size while there is no content
                composer.e(1883645873);
                // The box height follows from the width fraction hint: a hint of 0.5 gives an
                // aspect ratio of 2, so the box is half as tall as it is wide.
                w0.f_2.a(androidx.compose.foundation.layout.b_2.a(androidx.compose.ui.e_2.a_2.c, 1.0f / carouselBlockViewBlueprint.getItemWidthFractionHint()), composer, 0);
                composer.F();
            }
        } else {
            composer.w();
        }
        return om.r_2.a;
    }
}
