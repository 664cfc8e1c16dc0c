/*
 * Copies each animated value into the blur sigma held by the shared GLSupport singleton, so a
 * single animator drives the blur strength frame by frame.
 */
package auth.ui;

import android.animation.ValueAnimator;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;

public final class BlurSigmaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        YLAuthActivity.Companion companion = YLAuthActivity.Companion;
        Intrinsics.checkNotNullParameter(valueAnimator, "animation");
        Object animatedValue = valueAnimator.getAnimatedValue();
        // Any frame whose value is not a Float is ignored, and the sigma keeps its last value.
        Float f = animatedValue instanceof Float ? (Float) animatedValue : null;
        if (f != null) {
            YLAuthActivity.GLSupport.INSTANCE.setBlurSigma(f.floatValue());
        }
    }
}
