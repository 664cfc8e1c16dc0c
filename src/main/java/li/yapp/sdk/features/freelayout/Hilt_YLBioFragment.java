/*
 * Bridges a fragment into Hilt dependency injection by wrapping its context in a fragment-scoped
 * wrapper, lazily building a component manager, and asking that component to fill YLBioFragment's
 * fields. getContext and onGetLayoutInflater both hand out the wrapper, so views inflated by the
 * fragment resolve against the fragment component. The wrapper, the manager and the injected flag
 * are shared state, and both onAttach overloads call ensureContextWrapper before inject.
 */
package li.yapp.sdk.features.freelayout;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_YLBioFragment extends YLBaseFragment implements GeneratedComponentManagerHolder {
	public ViewComponentManager.FragmentContextWrapper contextWrapper;
	/**
	 * Read from a library flag when the wrapper is made; when true, getContext keeps returning the
	 * wrapper even after the fragment's own context is gone.
	 */
	public boolean disableGetContextFix;
	/**
	 * Volatile so the double-checked lock in fragmentComponentManager hands other threads a fully
	 * built manager.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentManagerLock = new Object();
	/**
	 * Guards inject so that repeated attach calls inject the fields only once.
	 */
	public boolean injected = false;

	public FragmentComponentManager componentManager() {
		return this.fragmentComponentManager();
	}

	@Override
	public final Object generatedComponent() {
		return this.fragmentComponentManager().generatedComponent();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.ensureContextWrapper();
		this.inject();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Rejects a second attach to a different activity, because the wrapper is built once and
		// keeps the first context.
		Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.ensureContextWrapper();
		this.inject();
	}

	@Override
	public Context getContext() {
		// When the fragment has no base context, this returns null like a plain fragment unless
		// the fix is disabled; in that case it falls through and returns the cached wrapper.
		if (super.getContext() == null && !this.disableGetContextFix) {
			return null;
		}
		this.ensureContextWrapper();
		return this.contextWrapper;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the default factory so that view models for this fragment can come from Hilt, with
		// the superclass factory as the fallback.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	public final FragmentComponentManager fragmentComponentManager() {
		// Double-checked locking: the outer check skips the lock on the common path, and the inner
		// check keeps two threads from each creating a manager.
		if (this.componentManager == null) {
			synchronized (this.componentManagerLock) {
				if (this.componentManager == null) {
					this.componentManager = this.createComponentManager();
				}
			}
		}
		return this.componentManager;
	}

	public final void ensureContextWrapper() {
		// Only the first call builds the wrapper, and later calls keep it even if the base context
		// changes, which is why onAttach(Activity) checks the activity.
		if (this.contextWrapper == null) {
			Context context = super.getContext();
			this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
			this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	public void inject() {
		if (!this.injected) {
			// The flag is set before injecting, so a nested call made during injection does
			// nothing.
			this.injected = true;
			((YLBioFragment_GeneratedInjector) this.generatedComponent()).injectYLBioFragment((YLBioFragment) this);
		}
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Clones the inflater with the fragment wrapper as its context, so inflated views see the
		// fragment component rather than the activity's.
		return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
	}
}
