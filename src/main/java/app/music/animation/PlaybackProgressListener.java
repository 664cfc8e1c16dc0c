/*
 * Drives playback volume from an animation: on each frame it reads the animator's current value
 * and passes it straight to the player's setVolume. It does this only when the value is a Float
 * and the callback's player is set.
 */
package app.music.animation;

import android.animation.ValueAnimator;

import androidx.media3.common.Player;

import li.yapp.sdk.features.music.YLMusicService;

public final class PlaybackProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final YLMusicService.MediaSessionCallback callback;

    public PlaybackProgressListener(YLMusicService.MediaSessionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        YLMusicService.MediaSessionCallback mediaSessionCallback = this.callback;
        Object animatedValue = valueAnimator.getAnimatedValue();
        Float volume = null;
        // Values of any other type, such as the Integer from an int animator, are ignored, so that
        // frame changes nothing.
        if (animatedValue instanceof Float) {
            volume = (Float) animatedValue;
        }
        if (volume != null) {
            float floatValue = volume.floatValue();
            Player player = mediaSessionCallback.player;
            if (player != null) {
                player.setVolume(floatValue);
            }
        }
    }
}
