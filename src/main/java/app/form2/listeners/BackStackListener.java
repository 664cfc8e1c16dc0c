/*
 * Keeps a back-press callback enabled exactly while the fragment's child fragment manager has
 * back-stack entries. It re-checks the count on each back-stack change, so a disabled callback
 * lets back presses pass on once the stack is empty.
 */
package app.form2.listeners;

import androidx.fragment.app.FragmentManager;

import li.yapp.sdk.features.form2.presentation.view.Form2Fragment;
import androidx.activity.OnBackPressedCallback;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {

    private final OnBackPressedCallback onBackPressedCallback;
    private final Form2Fragment fragment;

    public BackStackListener(OnBackPressedCallback onBackPressedCallback, Form2Fragment fragment) {
        this.onBackPressedCallback = onBackPressedCallback;
        this.fragment = fragment;
    }

    @Override
    public final void onBackStackChanged() {
        OnBackPressedCallback callback = this.onBackPressedCallback;
        Form2Fragment form2Fragment = this.fragment;
        // For example, one entry gives true and enables the callback, and popping back to zero
        // entries disables it again.
        callback.setEnabled(form2Fragment.getChildFragmentManager().getBackStackEntryCount() > 0);
    }
}
