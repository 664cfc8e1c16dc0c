/*
 * Forwards each frame's animated value to ControlsOverlay.updateAnimatedValue, and that value must
 * be a Float or the cast throws. owner.getClass() makes a null owner fail first with
 * NullPointerException.
 */
package app.ui.click;

import android.animation.ValueAnimator;

public final class ControlsAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final ControlsOverlay owner;

    public ControlsAlphaListener(ControlsOverlay owner) {
        this.owner = owner;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ControlsOverlay owner = this.owner;
        owner.getClass();
        owner.updateAnimatedValue((Float) valueAnimator.getAnimatedValue());
    }
}
