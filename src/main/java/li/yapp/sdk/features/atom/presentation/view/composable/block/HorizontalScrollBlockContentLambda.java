package li.yapp.sdk.features.atom.presentation.view.composable.block;

import cn.q_2;
import cn.r_2;

import dn.m_2;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint;

/**
 * Content slot for a horizontal scroll block, matching the carousel slot: draws the inner scroll
 * for a content value, or a sized placeholder when the content is null.
 */
public final class HorizontalScrollBlockContentLambda extends m_2 implements q_2 {
    public final HorizontalScrollBlockViewBlueprint $blueprint;
    public final r_2<ViewBlueprint, androidx.compose.ui.e_2, h1.j_2, Integer, om.r_2> $contentBuilder;

    public HorizontalScrollBlockContentLambda(HorizontalScrollBlockViewBlueprint horizontalScrollBlockViewBlueprint, r_2<? super ViewBlueprint, ? super androidx.compose.ui.e_2, ? super h1.j_2, ? super Integer, om.r_2> contentBuilder) {
        super(3);
        this.$blueprint = horizontalScrollBlockViewBlueprint;
        this.$contentBuilder = (r_2<ViewBlueprint, androidx.compose.ui.e_2, h1.j_2, Integer, om.r_2>) contentBuilder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return invoke((HorizontalScrollBlockViewBlueprint.Content) obj, (h1.j_2) obj2, ((Number) obj3).intValue());
    }

    public final om.r_2 invoke(HorizontalScrollBlockViewBlueprint.Content content, h1.j_2 composer, int changed) {
        int dirty;
        // With no caller-supplied bits for content, the composer decides whether it changed,
        // giving 4 for changed and 2 for unchanged.
        if ((changed & 14) == 0) {
            dirty = (composer.H(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skip when nothing changed and the composer allows skipping
        if ((dirty & 91) != 18 || !composer.s()) {
            HorizontalScrollBlockViewBlueprint horizontalScrollBlockViewBlueprint = this.$blueprint;
            if (content != null) {
                composer.e(-1117065527);
                // Content bits are shifted three places to line up with the second argument of the
                // inner scroll call.
                HorizontalScrollKt._access$InnerHorizontalScroll(horizontalScrollBlockViewBlueprint, content, this.$contentBuilder, composer, (dirty << 3) & 112);
                composer.F();
            } else {
                // Empty box that keeps the expected item size while there is no content
                composer.e(-1117065299);
                // A width fraction hint of 0.25 gives an aspect ratio of 4, so the placeholder is
                // a quarter as tall as it is wide.
                w0.f_2.a(androidx.compose.foundation.layout.b_2.a(androidx.compose.ui.e_2.a_2.c, 1.0f / horizontalScrollBlockViewBlueprint.getItemWidthFractionHint()), composer, 0);
                composer.F();
            }
        } else {
            composer.w();
        }
        return om.r_2.a;
    }
}
