/*
 * Touch handler for the mosaic home screen. Any touch stops the automatic animation and resets its
 * speed rate to 1.0. The event then goes to the fragment's gesture detector, if one exists.
 * Returning true consumes every event.
 */
package app.ui.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeMosaicFragment;

public final class MosaicTouchListener implements View.OnTouchListener {
    public final YLHomeMosaicFragment fragment;

    public MosaicTouchListener(YLHomeMosaicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        fragment.isAnimating = false;
        fragment.speedRate = 1.0;
        GestureDetector gestureDetector = fragment.gestureDetector;
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }
}
