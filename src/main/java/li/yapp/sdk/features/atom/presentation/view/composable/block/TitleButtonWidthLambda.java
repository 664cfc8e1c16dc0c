/*
 * Turns a measured size into the width left once the blueprint's gap and the title button's
 * default width are removed. It converts the measured pixel width to dp, subtracts both, and
 * stores the result in a width state that composables can read.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;

import li.yapp.sdk.core.domain.util.Dp;
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint;

import kotlin.Unit;

public final class TitleButtonWidthLambda extends Lambda implements Function1 {
    public final TitleButtonBlockViewBlueprint $blueprint;
    public final androidx.compose.ui.unit.Density $density;
    public final MutableState<androidx.compose.ui.unit.Dp> $widthState$delegate;

    public TitleButtonWidthLambda(androidx.compose.ui.unit.Density density, TitleButtonBlockViewBlueprint titleButtonBlockViewBlueprint, MutableState<androidx.compose.ui.unit.Dp> widthState) {
        super(1);
        this.$density = density;
        this.$blueprint = titleButtonBlockViewBlueprint;
        this.$widthState$delegate = widthState;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.unit.Density density = this.$density;
        // The upper 32 bits of the packed size hold the width in pixels
        int widthPx = (int) (((androidx.compose.ui.unit.IntSize) obj).a >> 32);
        // Dividing by density converts pixels to dp; for example, 1080 px at density 3 gives 360
        // dp before the gap and button width are taken off. The gap is first converted from the
        // SDK's own Dp type to a plain float.
        float width = widthPx / density.getDensity() - Dp.getComposeDp_D9Ej5fM(this.$blueprint.getGap_La96OBg()) - TitleButtonKt.getTitleButton_DefaultWidth();
        // The float is wrapped as a Compose Dp through Dp's vector converter, which keeps the same
        // number without rescaling.
        androidx.compose.ui.unit.Dp widthDp = androidx.compose.animation.core.VectorConvertersKt.getVectorConverter(androidx.compose.ui.unit.Dp.Companion).getConvertFromVector().invoke(new androidx.compose.animation.core.AnimationVector1D(width));
        this.$widthState$delegate.setValue(widthDp);
        return Unit.INSTANCE;
    }
}
