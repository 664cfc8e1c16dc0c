package li.yapp.sdk.features.atom.presentation.view.composable.item;

import h1.f0_2;
import h1.f0_2$b;

import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImageKt;

/**
 * Composable body that draws the blueprint's image at full width, with the blueprint's image
 * margin applied.
 */
public final class VerticalItemCImageContent extends dn.m_2 implements cn.p_2 {
    public final VerticalItemCViewBlueprint blueprint;

    public VerticalItemCImageContent(VerticalItemCViewBlueprint blueprint) {
        super(2);
        this.blueprint = blueprint;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        h1.j_2 composer = (h1.j_2) value;
        // Nothing changed and the composer may skip: reuse the previous output
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.s()) {
            composer.w();
        } else {
            f0_2$b typography = f0_2.a_5;
            androidx.compose.ui.e_2 modifier = androidx.compose.foundation.layout.g_2.d(androidx.compose.ui.e_2.a_2.c);
            VerticalItemCViewBlueprint blueprint = this.blueprint;
            // The two trailing ints are the changed and default masks; the null argument is left
            // to its default.
            AtomImageKt.AtomImage(modifier, blueprint.getImageUri(), blueprint.getImageAppearance(), blueprint.getImageViewMargin(), null, composer, 70, 16);
        }
        return om.r_2.a;
    }
}
