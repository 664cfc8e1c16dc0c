/*
 * Shows or hides a linear layout by sliding it along the Y axis. The view's enabled flag records
 * the current state, so the slide runs only when the emitted Boolean differs from that flag.
 */
package app.form2.listeners;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import java.util.Objects;

import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment;

public final class VisibilityObserver implements Observer {

    /**
     * Y offset for the hidden position; 0 is the shown position.
     */
    private final float value;
    private final LinearLayout view;

    public VisibilityObserver(LinearLayout view, float value) {
        this.view = view;
        this.value = value;
    }

    @Override
    public final void onChanged(final Object object) {
        final Boolean b = (Boolean)object;
        Form2InputPagerFragment.Companion companion = Form2InputPagerFragment.Companion;
        LinearLayout linearLayout = this.view;
        // For example, if the layout is enabled and false arrives, it becomes disabled and slides
        // to the offset over 600 ms; a second false changes nothing.
        if (!Objects.equals(linearLayout.isEnabled(), b)) {
            linearLayout.setEnabled(b);
            // translationY sets an absolute offset, so repeated toggles land exactly on 0 or the
            // offset instead of adding up.
            linearLayout.animate().setDuration(600L).translationY((float) (b ? 0.0 : this.value));
        }
    }
}
