/*
 * Forwards view layout changes to the component adapter's optional three-argument callback,
 * packing the new and old edges into two Rect objects.
 */
package app.form2.listeners;

import android.graphics.Rect;
import android.view.View;

import kotlin.jvm.functions.Function3;

import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    private final Form2InputPageFragment.ComponentAdapter listener;

    public LayoutChangeListener(Form2InputPageFragment.ComponentAdapter listener) {
        this.listener = listener;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Form2InputPageFragment.ComponentAdapter componentAdapter = listener;
        // The callback is read on every change rather than cached, so setting or clearing it on
        // the adapter takes effect at the next layout. While it is null, changes are ignored.
        Function3 layoutChangeCallback = componentAdapter.onItemLayoutChanged;
        if (layoutChangeCallback != null) {
            // Rect takes left, top, right and bottom in that order, so edges 0, 10, 200, 60 become
            // a 200 by 50 rectangle.
            layoutChangeCallback.invoke(view, new Rect(left, top, right, bottom), new Rect(oldLeft, oldTop, oldRight, oldBottom));
        }
    }
}
