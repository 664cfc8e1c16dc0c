/*
 * Same slide step as MediaPlayerSlideListener, plus bottom content padding driven by the same
 * complement value, so content spacing moves in step with the tab bar on every frame.
 */
package li.yapp.sdk.core.presentation.view;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;
import kotlin.jvm.internal.Intrinsics;

public final class MediaPlayerSlideWithPaddingListener implements ValueAnimator.AnimatorUpdateListener {
    public final FrameLayout mediaPlayerContainer;
    public final int translationRange;
    public final YLMainActivity mainActivity;

    public MediaPlayerSlideWithPaddingListener(FrameLayout frameLayout, int i, YLMainActivity yLMainActivity) {
        this.mediaPlayerContainer = frameLayout;
        this.translationRange = i;
        this.mainActivity = yLMainActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        YLMainActivity.Companion companion = YLMainActivity.Companion;
        FrameLayout frameLayout = this.mediaPlayerContainer;
        Intrinsics.checkNotNullParameter(frameLayout, "$mediaPlayerContainer");
        YLMainActivity yLMainActivity = this.mainActivity;
        Intrinsics.checkNotNullParameter(yLMainActivity, "this$0");
        Intrinsics.checkNotNullParameter(valueAnimator, "it");
        // The fraction is parsed from the value's string form, so a non-numeric animated value
        // would throw NumberFormatException.
        float parseFloat = Float.parseFloat(valueAnimator.getAnimatedValue().toString());
        frameLayout.setTranslationY(((float) this.translationRange) * parseFloat);
        // Example: fraction 0.4 gives f = 0.6, which both the tab bar and the padding receive; at
        // fraction 0 both get 1.0.
        float f = 1.0f - parseFloat;
        yLMainActivity.setTabBarTransitionY(f);
        // Padding is set after the tab bar in every update, using the identical value.
        yLMainActivity.setContentPaddingBottom(f);
    }
}
