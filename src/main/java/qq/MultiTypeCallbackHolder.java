package qq;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchMultipleSelectionFragment;

/**
 * Lottie value callback; the int given at construction is the filter color getValue produces.
 */
public final class MultiTypeCallbackHolder implements SimpleLottieValueCallback {

    // getValue uses it as the filter color.
    public final int classId;

    public MultiTypeCallbackHolder(int i) {
        this.classId = i;
    }


    @Override
    public final PorterDuffColorFilter getValue(LottieFrameInfo frameInfo) {
        YLValviLiaSearchMultipleSelectionFragment.Companion companion = YLValviLiaSearchMultipleSelectionFragment.Companion;
        // classId is used directly as the ARGB filter color, so it must hold a full color value,
        // alpha included; 0 gives a fully transparent color.
        return new PorterDuffColorFilter(this.classId, PorterDuff.Mode.SRC_ATOP);
    }
}
