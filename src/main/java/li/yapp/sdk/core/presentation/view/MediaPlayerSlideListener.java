/*
 * Animation update step that slides the media player container and the tab bar together from one
 * animated fraction.
 */
package li.yapp.sdk.core.presentation.view;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;
import kotlin.jvm.internal.Intrinsics;

public final class MediaPlayerSlideListener implements ValueAnimator.AnimatorUpdateListener {
    public final FrameLayout mediaPlayerContainer;
    public final int translationRange;
    public final YLMainActivity mainActivity;

    public MediaPlayerSlideListener(FrameLayout frameLayout, int i, YLMainActivity yLMainActivity) {
        this.mediaPlayerContainer = frameLayout;
        this.translationRange = i;
        this.mainActivity = yLMainActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        FrameLayout frameLayout = this.mediaPlayerContainer;
        Intrinsics.checkNotNullParameter(frameLayout, "$mediaPlayerContainer");
        YLMainActivity yLMainActivity = this.mainActivity;
        Intrinsics.checkNotNullParameter(yLMainActivity, "this$0");
        Intrinsics.checkNotNullParameter(valueAnimator, "it");
        // The value is read through its string form, so any numeric animator value works; a
        // non-numeric one would throw NumberFormatException.
        float parseFloat = Float.parseFloat(valueAnimator.getAnimatedValue().toString());
        // Example: with translationRange 200 and fraction 0.25, the container is offset by 50
        // pixels.
        frameLayout.setTranslationY(((float) this.translationRange) * parseFloat);
        // The tab bar gets the complement, 0.75 in that example; at fraction 1 the container
        // reaches the full range and the tab bar receives 0.
        yLMainActivity.setTabBarTransitionY(1.0f - parseFloat);
    }
}
