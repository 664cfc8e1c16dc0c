/*
 * Cross-fades two YLAuthFragment containers from a ValueAnimator. For each Float fraction f it
 * sets the splash container alpha to 1 − f and the input container alpha to f, so at f = 0.25 they
 * become 0.75 and 0.25.
 */
package app.ui.click;

import android.animation.ValueAnimator;

import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final Object target;
    public final int type;

    public DispatchAnimatorListener(
            Object target,
            int type
    ) {
        this.type = type;
        this.target = target;
    }


    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The switch has only a default branch, so the type code never changes the behaviour.
        switch (type) {
            default: {
                YLAuthFragment fragment = (YLAuthFragment) target;
                YLAuthFragment.Companion companion = YLAuthFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(animator, "animator");
                Object value = animator.getAnimatedValue();
                // A value that is not a Float becomes null, and that frame is skipped without
                // touching either alpha.
                Number number = (value instanceof Float) ? (Float) value : null;
                if (number != null) {
                    float fraction = number.floatValue();
                    fragment.getAuthViewModel().getSplashContainerAlpha().setValue(1.0f - fraction);
                    fragment.getAuthViewModel().getInputContainerAlpha().setValue(fraction);
                }
                break;
            }
        }
    }
}
