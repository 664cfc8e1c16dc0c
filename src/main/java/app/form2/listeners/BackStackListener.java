package app.form2.listeners;

import androidx.fragment.app.FragmentManager;

import li.yapp.sdk.features.form2.presentation.view.Form2Fragment;
<<<<<<< HEAD
import androidx.activity.OnBackPressedCallback;
=======
>>>>>>> wt-app17

/**
 * Keeps the back-press callback enabled only while child fragments sit on the back stack.
 */
public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {

<<<<<<< HEAD
    private final OnBackPressedCallback onBackPressedCallback;
    private final Form2Fragment fragment;

    public BackStackListener(OnBackPressedCallback onBackPressedCallback, Form2Fragment fragment) {
=======
    private final androidx.activity.OnBackPressedCallback onBackPressedCallback;
    private final Form2Fragment fragment;

    public BackStackListener(androidx.activity.OnBackPressedCallback onBackPressedCallback, Form2Fragment fragment) {
>>>>>>> wt-app17
        this.onBackPressedCallback = onBackPressedCallback;
        this.fragment = fragment;
    }

    @Override
    public final void onBackStackChanged() {
<<<<<<< HEAD
        OnBackPressedCallback callback = this.onBackPressedCallback;
=======
        androidx.activity.OnBackPressedCallback callback = this.onBackPressedCallback;
>>>>>>> wt-app17
        Form2Fragment form2Fragment = this.fragment;
        // With zero entries the callback is disabled so back presses fall through to the default
        // handling.
        callback.setEnabled(form2Fragment.getChildFragmentManager().getBackStackEntryCount() > 0);
    }
}
