/*
 * Serves two roles with one int. As a Lottie value callback it returns a SRC_ATOP PorterDuff
 * filter in that color on every call. As a media3 ListenerSet event it reports the same int to
 * players' listeners as a repeat mode.
 */
package tint;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.media3.common.Player;

import androidx.media3.common.util.ListenerSet;

import li.yapp.sdk.core.presentation.view.customview.LottieLikeView;

public final class RepeatModeColorFilterProvider implements com.airbnb.lottie.value.SimpleLottieValueCallback, ListenerSet.Event {
    public final int color;

    public RepeatModeColorFilterProvider(int color) {
        this.color = color;
    }

    @Override
    public final PorterDuffColorFilter getValue(com.airbnb.lottie.value.LottieFrameInfo frameInfo) {
        int i = LottieLikeView.$stable;
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Each object passed in must be a Player.Listener, or the cast throws ClassCastException; the
     * stored int goes straight through as the new repeat mode.
     */
    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onRepeatModeChanged(color);
    }
}
