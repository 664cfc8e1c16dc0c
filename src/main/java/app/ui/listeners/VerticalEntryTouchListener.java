/*
 * Touch handler for one entry of the vertical home list. It records the entry as the fragment's
 * touchedEntry and then passes the event to the fragment's gesture detector, always consuming it.
 * Because the entry is stored before the detector runs, anything the detector triggers sees this
 * entry in touchedEntry.
 */
package app.ui.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeVerticalFragment;

public final class VerticalEntryTouchListener implements View.OnTouchListener {
    public final YLHomeVerticalFragment fragment;
    public final YLHomeJSON.Entry entry;

    public VerticalEntryTouchListener(YLHomeVerticalFragment fragment, YLHomeJSON.Entry entry) {
        this.fragment = fragment;
        this.entry = entry;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        fragment.touchedEntry = entry;
        GestureDetector gestureDetector = fragment.gestureDetector;
        // An unset detector throws UninitializedPropertyAccessException; that call always throws,
        // so the throw null after it only ends the branch.
        if (gestureDetector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gestureDetector");
            throw null;
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
