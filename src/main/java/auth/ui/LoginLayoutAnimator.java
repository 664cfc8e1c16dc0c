/*
 * Slides the login form. The animated value is a pixel offset added to seven starting top margins
 * captured at construction, and each sum is written to the matching view model value. The same
 * value divided by distance gives the fraction of the movement done, and that fraction drives the
 * fade-in of the inputs near the end.
 */
package auth.ui;

import android.animation.ValueAnimator;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment;

public final class LoginLayoutAnimator implements ValueAnimator.AnimatorUpdateListener {
    /**
     * This is the full length of the movement that the animated value is measured against.
     */
    public final int distance;
    public final YLAuthFragment fragment;
    /**
     * These starting margins are fixed. Each frame adds the current offset to them, so offsets
     * never pile up across frames.
     */
    public final int logoMarginTop;
    public final int idLabelMarginTop;
    public final int idInputMarginTop;
    public final int idUnderlineMarginTop;
    public final int passwordLabelMarginTop;
    public final int passwordInputMarginTop;
    public final int passwordUnderlineMarginTop;

    public LoginLayoutAnimator(int i, YLAuthFragment yLAuthFragment, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        this.distance = i;
        this.fragment = yLAuthFragment;
        this.logoMarginTop = i2;
        this.idLabelMarginTop = i3;
        this.idInputMarginTop = i4;
        this.idUnderlineMarginTop = i5;
        this.passwordLabelMarginTop = i6;
        this.passwordInputMarginTop = i7;
        this.passwordUnderlineMarginTop = i8;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        YLAuthFragment.Companion companion = YLAuthFragment.Companion;
        YLAuthFragment yLAuthFragment = this.fragment;
        Intrinsics.checkNotNullParameter(yLAuthFragment, "this$0");
        Intrinsics.checkNotNullParameter(valueAnimator, "animator");
        Object animatedValue = valueAnimator.getAnimatedValue();
        Float f = animatedValue instanceof Float ? (Float) animatedValue : null;
        if (f != null) {
            float floatValue = f.floatValue();
            // The result is the fraction of the movement completed so far.
            float f2 = floatValue / this.distance;
            // The cast truncates toward zero, so a value of 190.7 moves every margin by 190.
            int i = (int) floatValue;
            yLAuthFragment.getAuthViewModel().getLogoMarginTop().setValue(this.logoMarginTop + i);
            yLAuthFragment.getAuthViewModel().getIdLabelMarginTop().setValue(this.idLabelMarginTop + i);
            yLAuthFragment.getAuthViewModel().getIdInputMarginTop().setValue(this.idInputMarginTop + i);
            yLAuthFragment.getAuthViewModel().getIdUnderlineMarginTop().setValue(this.idUnderlineMarginTop + i);
            yLAuthFragment.getAuthViewModel().getPasswordLabelMarginTop().setValue(this.passwordLabelMarginTop + i);
            yLAuthFragment.getAuthViewModel().getPasswordInputMarginTop().setValue(this.passwordInputMarginTop + i);
            yLAuthFragment.getAuthViewModel().getPasswordUnderlineMarginTop().setValue(this.passwordUnderlineMarginTop + i);
            // fade the inputs in during the last tenth of the movement
            if (f2 >= 0.9f) {
                // Alpha rises linearly from 0 at fraction 0.9 to 1 at fraction 1.0. With distance
                // 200 and value 190, the fraction is 0.95 and the alpha is 0.5; below 0.9 the
                // alpha is left as it was.
                yLAuthFragment.getAuthViewModel().getInputAlpha().setValue((f2 - 0.9f) * 10.0f);
            }
        }
    }
}
