package li.yapp.sdk.features.atom.presentation.view.composable.block;

import cn.l_2;

import dn.m_2;

import h1.u1_2;

import li.yapp.sdk.core.domain.util.Dp;
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint;

import om.r_2;

/**
 * Turns a measured pixel width into the width left for the title by subtracting the gap and the
 * default width.
 */
public final class TitleButtonWidthLambda extends m_2 implements l_2 {
    public final TitleButtonBlockViewBlueprint $blueprint;
    public final f3.c_2 $density;
    public final u1_2<f3.e_2> $widthState$delegate;

    public TitleButtonWidthLambda(f3.c_2 density, TitleButtonBlockViewBlueprint titleButtonBlockViewBlueprint, u1_2<f3.e_2> widthState) {
        super(1);
        this.$density = density;
        this.$blueprint = titleButtonBlockViewBlueprint;
        this.$widthState$delegate = widthState;
    }

    @Override
    public final Object invoke(Object obj) {
        f3.c_2 density = this.$density;
        // The upper 32 bits of the packed size hold the width in pixels
        int widthPx = (int) (((f3.i_2) obj).a >> 32);
        // For example, 200 dp measured with an 8 dp gap leaves 192 dp minus the default width; a
        // narrow row can make the result negative.
        float width = density.r(widthPx) - Dp.getComposeDp_D9Ej5fM(this.$blueprint.getGap_La96OBg()) - TitleButtonKt.DefaultWidth;
        f3.e_2 widthDp = new f3.e_2(width);
        this.$widthState$delegate.setValue(widthDp);
        return r_2.a;
    }
}
