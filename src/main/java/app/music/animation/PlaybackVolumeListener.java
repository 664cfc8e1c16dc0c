/*
 * Sets the player's volume to the animator's current Float value on each frame, ignoring non-Float
 * values and doing nothing while the callback has no player.
 */
package app.music.animation;

import android.animation.ValueAnimator;

import androidx.media3.common.Player;

import li.yapp.sdk.features.music.YLMusicService;

public final class PlaybackVolumeListener implements ValueAnimator.AnimatorUpdateListener {
    public final YLMusicService.MediaSessionCallback callback;

    public PlaybackVolumeListener(YLMusicService.MediaSessionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        YLMusicService.MediaSessionCallback mediaSessionCallback = this.callback;
        Object animatedValue = valueAnimator.getAnimatedValue();
        Float volume = null;
        if (animatedValue instanceof Float) {
            volume = (Float) animatedValue;
        }
        if (volume != null) {
            float floatValue = volume.floatValue();
            // The player is read again on every frame, so frames that run after it becomes null
            // change nothing.
            Player player = mediaSessionCallback.player;
            if (player != null) {
                player.setVolume(floatValue);
            }
        }
    }
}
