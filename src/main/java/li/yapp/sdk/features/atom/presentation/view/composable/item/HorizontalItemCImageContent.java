package li.yapp.sdk.features.atom.presentation.view.composable.item;

import androidx.compose.ui.e_2;

import h1.f0_2;
import h1.f0_2$b;

import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImageKt;

/**
 * Image content of a Horizontal Item C.
 */
public final class HorizontalItemCImageContent extends dn.m_2 implements cn.p_2 {

    public final HorizontalItemCViewBlueprint blueprint;

    public HorizontalItemCImageContent(HorizontalItemCViewBlueprint horizontalItemCBlueprint) {
        super(2);
        this.blueprint = horizontalItemCBlueprint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        h1.j_2 composer = (h1.j_2) composerArg;
        int intValue = ((Number) changedArg).intValue();

        // With the masked change bits equal to 2 and skipping allowed, the previous image output
        // is reused.
        if ((intValue & 0xb) == 2 && composer.s()) {
            composer.w();
        } else {
            f0_2$b composerState = f0_2.a_5;
            e_2 imageModifier = androidx.compose.foundation.layout.g_2.d(e_2.a_2.c);
            HorizontalItemCViewBlueprint horizontalItemCBlueprint = this.blueprint;
            // Flags 70 and 16 are passed through to AtomImage unchanged; the null slot leaves that
            // parameter to the callee.
            AtomImageKt.AtomImage(imageModifier, horizontalItemCBlueprint.getImageUri(), horizontalItemCBlueprint.getImageAppearance(), horizontalItemCBlueprint.getImageViewMargin(), null, composer, 70, 16);
        }
        return om.r_2.a;
    }
}
