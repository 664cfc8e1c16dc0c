/*
 * Base fragment that injects YLWelcomeWebFragment's dependencies on attach while keeping
 * YLCustomDetailFragment as its parent. Either onAttach overload builds a context wrapper once and
 * then injects. getContext returns that wrapper. generatedComponent comes from the superclass, and
 * inject overrides the superclass method without calling it, so only this class's injector runs.
 */
package li.yapp.sdk.features.introduction.presentation.view;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_YLWelcomeWebFragment extends YLCustomDetailFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean hasParentContext;

    public boolean injected = false;

    public Hilt_YLWelcomeWebFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is set up before inject, in the same order as the Activity overload. The
        // null check and the injected flag make repeated calls do nothing.
        prepareContextWrapper();
        inject();
    }

    private void prepareContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is captured once, together with the wrapper. getContext relies on it when
            // the fragment has no host context.
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if a wrapper from an earlier attach belongs to a different
        // activity than the one passed in.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        prepareContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // Without a parent context, a wrapper is only handed out when the flag allows it.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        prepareContextWrapper();
        return contextWrapper;
    }

    @Override
    public void inject() {
        // The flag is raised before the cast and injector call, so a reentrant call returns
        // immediately.
        if (!injected) {
            injected = true;
            ((YLWelcomeWebFragment_GeneratedInjector) generatedComponent()).injectYLWelcomeWebFragment(
                    (YLWelcomeWebFragment) this);
        }
    }

    /**
     * Wraps the inflater's context so that views inflated by this fragment can be injected.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is built from the inflater on every call; it is separate from the
        // contextWrapper field.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
