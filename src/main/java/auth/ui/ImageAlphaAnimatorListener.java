/*
 * Cross-fades the images held in GLSupport. The activity's selectedIndex marks the current image,
 * the one before it fades out, and the animated value sets both opacities.
 */
package auth.ui;

import android.animation.ValueAnimator;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;

public final class ImageAlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final YLAuthActivity activity;

    public ImageAlphaAnimatorListener(YLAuthActivity yLAuthActivity) {
        this.activity = yLAuthActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        YLAuthActivity.Companion companion = YLAuthActivity.Companion;
        YLAuthActivity yLAuthActivity = this.activity;
        Intrinsics.checkNotNullParameter(yLAuthActivity, "this$0");
        Intrinsics.checkNotNullParameter(valueAnimator, "animation");
        Object animatedValue = valueAnimator.getAnimatedValue();
        // Frames without a Float value are ignored.
        Float f = animatedValue instanceof Float ? (Float) animatedValue : null;
        if (f != null) {
            float floatValue = f.floatValue();
            YLAuthActivity.GLSupport gLSupport = YLAuthActivity.GLSupport.INSTANCE;
            // With fewer than two images there is nothing to fade between. Otherwise the list size
            // is added before the modulo so the previous index stays non-negative. For example,
            // with 3 images and selectedIndex 0, the previous image is (0 - 1 + 3) % 3 = 2 and the
            // current one is 0, so a value of 0.3 gives them alpha 0.7 and 0.3.
            if (gLSupport.getImageInfo().size() >= 2) {
                // cross-fade from the previous image to the current one
                int size = (yLAuthActivity.selectedIndex - 1) + gLSupport.getImageInfo().size();
                ((YLAuthActivity.GLSupport.ImageInfo) gLSupport.getImageInfo().get(size % gLSupport.getImageInfo().size())).setAlpha(1.0f - floatValue);
                ((YLAuthActivity.GLSupport.ImageInfo) gLSupport.getImageInfo().get(yLAuthActivity.selectedIndex % gLSupport.getImageInfo().size())).setAlpha(floatValue);
            }
        }
    }
}
