/*
 * Lottie value callback that gives a new SRC_ATOP PorterDuff filter in the stored color each time
 * it is asked. The color covers the layer's drawn pixels and keeps their transparency. TintBinder
 * attaches it to the tint key path.
 */
package tint;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import li.yapp.sdk.core.presentation.view.customview.LottieLikeView;

public final class TintColorFilterProvider implements com.airbnb.lottie.value.SimpleLottieValueCallback {
    public final int color;

    public TintColorFilterProvider(int color) {
        this.color = color;
    }

    @Override
    public final PorterDuffColorFilter getValue(com.airbnb.lottie.value.LottieFrameInfo frameInfo) {
        int i = LottieLikeView.$stable;
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
