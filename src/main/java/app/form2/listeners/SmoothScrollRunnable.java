/*
 * Smoothly scrolls a page fragment's recycler view to a fixed adapter position, using the
 * fragment's own smooth scroller, which also receives the stop callback. If the recycler view or
 * its layout manager is missing when this runs, nothing happens and the stop callback is not
 * passed on.
 */
package app.form2.listeners;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment;

public final class SmoothScrollRunnable implements Runnable {

    private final Form2InputPageFragment fragment;
    /**
     * Handed to the scroller, never invoked directly here.
     */
    private final Function0 onStop;
    private final int position;

    public SmoothScrollRunnable(Form2InputPageFragment fragment, int position, Function0 onStop) {
        this.fragment = fragment;
        this.onStop = onStop;
        this.position = position;
    }

    @Override
    public final void run() {
        RecyclerView.LayoutManager layoutManager;
        Form2InputPageFragment.Companion companion = Form2InputPageFragment.Companion;
        Form2InputPageFragment fragment = this.fragment;
        Function0 onStop = this.onStop;
        RecyclerView recyclerView = fragment.recyclerView;
        // The assignment inside the condition reads the layout manager only once the recycler view
        // is known to be non-null.
        if (recyclerView != null && (layoutManager = recyclerView.getLayoutManager()) != null) {
            // getContext returns null while the fragment is detached, and the value is passed
            // through unchecked.
            Context context = fragment.getContext();
            RecyclerView.SmoothScroller smoothScroller = new li.yapp.sdk.features.form2.presentation.view.SmoothScroller(fragment, onStop, context);
            smoothScroller.setTargetPosition(position);
            // startSmoothScroll stops any smooth scroll already running on this layout manager
            // before starting the new one.
            layoutManager.startSmoothScroll(smoothScroller);
        }
    }
}
