package tint;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import h5.h0_2;

import k5.o_2;

import li.yapp.sdk.core.presentation.view.customview.LottieLikeView;

public final class RepeatModeColorFilterProvider implements ca.e_2, o_2.a_2 {
    public final int color;

    public RepeatModeColorFilterProvider(int color) {
        this.color = color;
    }

    /**
     * SRC_ATOP keeps the source's alpha and paints color over it, so transparent areas stay
     * transparent.
     */
    @Override
    public final PorterDuffColorFilter getValue() {
        int i = LottieLikeView.$stable;
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public final void invoke(Object obj) {
        ((h0_2.c_2) obj).onRepeatModeChanged(color);
    }
}
