/*
 * Each animation frame writes the animator's current value into the shared GLSupport blur sigma,
 * so the blur follows the animation curve.
 */
package auth.ui;

import android.animation.ValueAnimator;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;

public final class BlurSigmaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        YLAuthActivity.Companion companion = YLAuthActivity.Companion;
        Intrinsics.checkNotNullParameter(valueAnimator, "animation");
        Object animatedValue = valueAnimator.getAnimatedValue();
        // A null or non-Float value skips the frame instead of failing, and the previous sigma
        // stays in place.
        Float f = animatedValue instanceof Float ? (Float) animatedValue : null;
        if (f != null) {
            YLAuthActivity.GLSupport.INSTANCE.setBlurSigma(f.floatValue());
        }
    }
}
