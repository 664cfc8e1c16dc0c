/*
 * Moves each view emitted by the observed source into the pager's keyboard accessory container.
 * The container is cleared first, so it holds at most one emitted view, and a null emission leaves
 * it empty.
 */
package app.form2.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.Observer;

import li.yapp.sdk.databinding.FragmentForm2InputPagerBinding;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment;

public final class AccessoryViewObserver implements Observer {

    private final FragmentForm2InputPagerBinding binding;

    public AccessoryViewObserver(FragmentForm2InputPagerBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChanged(Object object) {
        View view = (View)object;
        Form2InputPagerFragment.Companion companion = Form2InputPagerFragment.Companion;
        FragmentForm2InputPagerBinding binding = this.binding;
        // Clearing comes before the null check, so a null value still removes the previous
        // accessory view.
        binding.keyboardAccessoryViewContainer.removeAllViews();
        if (view != null) {
            ViewParent parent = view.getParent();
            ViewGroup group = parent instanceof ViewGroup ? (ViewGroup)parent : null;
            // A view can have only one parent, and addView throws while it is still attached
            // elsewhere, so it is detached from its old parent first.
            if (group != null) {
                group.removeView(view);
            }
            binding.keyboardAccessoryViewContainer.addView(view);
        }
    }
}
