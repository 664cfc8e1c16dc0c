/*
 * Runs the opposite trade to the fade-in listener. On each frame the forget container alpha
 * becomes the animated value and the input container alpha becomes its complement, both written to
 * the auth view model.
 */
package auth.ui;

import android.animation.ValueAnimator;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment;

public final class InputFadeOutListener implements ValueAnimator.AnimatorUpdateListener {
    public final YLAuthFragment fragment;

    public InputFadeOutListener(YLAuthFragment yLAuthFragment) {
        this.fragment = yLAuthFragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        YLAuthFragment.Companion companion = YLAuthFragment.Companion;
        YLAuthFragment yLAuthFragment = this.fragment;
        Intrinsics.checkNotNullParameter(yLAuthFragment, "this$0");
        Intrinsics.checkNotNullParameter(valueAnimator, "animator");
        Object animatedValue = valueAnimator.getAnimatedValue();
        Float f = animatedValue instanceof Float ? (Float) animatedValue : null;
        // A frame whose value is not a Float leaves both alphas unchanged.
        if (f != null) {
            float floatValue = f.floatValue();
            // The two alphas add up to 1, so a value of 0.25 leaves the inputs at 0.75 and the
            // forget container at 0.25.
            yLAuthFragment.getAuthViewModel().getInputContainerAlpha().setValue(1.0f - floatValue);
            yLAuthFragment.getAuthViewModel().getForgetContainerAlpha().setValue(floatValue);
        }
    }
}
