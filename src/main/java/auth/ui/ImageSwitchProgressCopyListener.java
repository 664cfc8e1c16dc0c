/*
 * Pushes animation progress into the shared GLSupport images and, once the value passes the
 * halfway point, moves the activity's selectedIndex on to the next image. A BooleanRef shared with
 * whoever built the listener records whether that switch has already happened, and it changes
 * which image receives progress.
 */
package auth.ui;

import android.animation.ValueAnimator;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;

public final class ImageSwitchProgressCopyListener implements ValueAnimator.AnimatorUpdateListener {
    public final YLAuthActivity activity;
    /**
     * Set to true on the frame the switch happens; nothing here sets it back to false.
     */
    public final BooleanRef switched;

    public ImageSwitchProgressCopyListener(BooleanRef booleanRef, YLAuthActivity yLAuthActivity) {
        this.activity = yLAuthActivity;
        this.switched = booleanRef;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        YLAuthActivity.Companion companion = YLAuthActivity.Companion;
        YLAuthActivity yLAuthActivity = this.activity;
        BooleanRef booleanRef = this.switched;
        Intrinsics.checkNotNullParameter(yLAuthActivity, "this$0");
        Intrinsics.checkNotNullParameter(booleanRef, "$isSwitched");
        Intrinsics.checkNotNullParameter(valueAnimator, "animation");
        Object animatedValue = valueAnimator.getAnimatedValue();
        Float f = animatedValue instanceof Float ? (Float) animatedValue : null;
        if (f != null) {
            float floatValue = f.floatValue();
            YLAuthActivity.GLSupport gLSupport = YLAuthActivity.GLSupport.INSTANCE;
            if (gLSupport.getImageInfo().size() >= 2) {
                // The previous, current and next positions wrap by modulo, and adding the size
                // first keeps the previous position non-negative when selectedIndex is 0.
                int size = (yLAuthActivity.selectedIndex + gLSupport.getImageInfo().size()) - 1;
                size %= gLSupport.getImageInfo().size();
                int size2 = yLAuthActivity.selectedIndex % gLSupport.getImageInfo().size();
                int size3 = (yLAuthActivity.selectedIndex + 1) % gLSupport.getImageInfo().size();
                // Once the switch has happened, selectedIndex has moved on, so the previous slot
                // is the image that was current and it keeps receiving progress. Example with 3
                // images and selectedIndex 0: values up to 0.5 go to image 0; at 0.6 image 0 gets
                // 0.6, image 1 is reset to 0 and selectedIndex becomes 1; at 0.8 the previous slot
                // (1 + 3 - 1) % 3 = 0 gets the value again.
                if (booleanRef.element) {
                    ((YLAuthActivity.GLSupport.ImageInfo) gLSupport.getImageInfo().get(size)).setProgress(floatValue);
                } else {
                    ((YLAuthActivity.GLSupport.ImageInfo) gLSupport.getImageInfo().get(size2)).setProgress(floatValue);
                }
                // past the halfway point, advance to the next image once
                if (floatValue > 0.5f && !booleanRef.element) {
                    ((YLAuthActivity.GLSupport.ImageInfo) gLSupport.getImageInfo().get(size3)).setProgress(0.0f);
                    // This reuses the local variable to hold the new index. The index grows
                    // without wrapping, and every lookup here reduces it by modulo.
                    size = yLAuthActivity.selectedIndex + 1;
                    yLAuthActivity.selectedIndex = size;
                    // GLSupport receives the same unwrapped index.
                    gLSupport.setImageInfoIndex(size);
                    // The flag keeps the switch to a single time, even though later values stay
                    // above 0.5.
                    booleanRef.element = true;
                }
            }
        }
    }
}
