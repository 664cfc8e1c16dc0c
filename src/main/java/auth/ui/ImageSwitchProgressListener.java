/*
 * Advances the progress of the GLSupport images during an animation and switches the activity to
 * the next image once the value passes 0.5. The shared BooleanRef marks whether that switch has
 * happened, which decides which image keeps taking progress.
 */
package auth.ui;

import android.animation.ValueAnimator;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;

public final class ImageSwitchProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final YLAuthActivity activity;
    /**
     * This flag is turned to true by the switch and is never cleared here, so it also guards
     * against a second switch.
     */
    public final BooleanRef switched;

    public ImageSwitchProgressListener(BooleanRef booleanRef, YLAuthActivity yLAuthActivity) {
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
                // The previous, current and next indices wrap around the image list, and the size
                // is added before the modulo so that selectedIndex 0 yields the last image as
                // previous.
                int size = (yLAuthActivity.selectedIndex + gLSupport.getImageInfo().size()) - 1;
                size %= gLSupport.getImageInfo().size();
                int size2 = yLAuthActivity.selectedIndex % gLSupport.getImageInfo().size();
                int size3 = (yLAuthActivity.selectedIndex + 1) % gLSupport.getImageInfo().size();
                // Progress goes to the current image until the switch, and afterwards to the
                // previous slot, which is the image that was current before. For example, with 4
                // images and selectedIndex 2, values up to 0.5 move image 2; at 0.55 image 3 is
                // reset to 0 and selectedIndex becomes 3, and later values go to (3 + 4 - 1) % 4 =
                // 2.
                if (booleanRef.element) {
                    ((YLAuthActivity.GLSupport.ImageInfo) gLSupport.getImageInfo().get(size)).setProgress(floatValue);
                } else {
                    ((YLAuthActivity.GLSupport.ImageInfo) gLSupport.getImageInfo().get(size2)).setProgress(floatValue);
                }
                // past the halfway point, advance to the next image once
                if (floatValue > 0.5f && !booleanRef.element) {
                    ((YLAuthActivity.GLSupport.ImageInfo) gLSupport.getImageInfo().get(size3)).setProgress(0.0f);
                    // The new index is stored unwrapped in both the activity and GLSupport;
                    // lookups apply the modulo.
                    size = yLAuthActivity.selectedIndex + 1;
                    yLAuthActivity.selectedIndex = size;
                    gLSupport.setImageInfoIndex(size);
                    // Later frames above 0.5 see the flag and do not advance again.
                    booleanRef.element = true;
                }
            }
        }
    }
}
