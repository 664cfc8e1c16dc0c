/*
 * Makes the input container and the forget container trade opacity. On each frame the input alpha
 * in the auth view model becomes the animated value and the forget alpha becomes its complement.
 */
package auth.ui;

import android.animation.ValueAnimator;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment;

public final class InputFadeInListener implements ValueAnimator.AnimatorUpdateListener {
    public final YLAuthFragment fragment;

    public InputFadeInListener(YLAuthFragment yLAuthFragment) {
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
            yLAuthFragment.getAuthViewModel().getInputContainerAlpha().setValue(floatValue);
            // The two alphas add up to 1, so a value of 0.25 gives the inputs 0.25 and the forget
            // container 0.75.
            yLAuthFragment.getAuthViewModel().getForgetContainerAlpha().setValue(1.0f - floatValue);
        }
    }
}
