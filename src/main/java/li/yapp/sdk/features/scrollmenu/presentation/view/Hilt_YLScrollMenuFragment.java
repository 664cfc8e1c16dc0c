package li.yapp.sdk.features.scrollmenu.presentation.view;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base class that performs Hilt injection for {@link YLScrollMenuFragment}.
 */
public abstract class Hilt_YLScrollMenuFragment extends YLBaseFragment implements GeneratedComponentManagerHolder {
  /** Lazily created component manager. */
  public volatile FragmentComponentManager cachedComponentManager;

  /** Guards the creation of the component manager. */
  public final Object componentManagerLock = new Object();

  /**
   * When set, {@link #getContext()} still returns the context wrapper while the host context is
   * {@code null}.
   */
  public boolean hasParentContext;

  /** Context wrapper returned by {@link #getContext()}, created on first use. */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /** Whether injection has already been performed. */
  public boolean injected = false;

  public FragmentComponentManager componentManager() {
    return fragmentComponentManager();
  }

  /** Returns the component manager, creating it once under the lock. */
  public final FragmentComponentManager fragmentComponentManager() {
    // Double-checked locking: the volatile field lets the common path skip the lock, and the
    // second check stops two threads from each creating a manager.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Creates the context wrapper once, wrapping the host context. */
  public final void ensureContextWrapper() {
    // Both fields are set together only on first use, so later changes to the host context do not
    // replace the wrapper.
    if (contextWrapper == null) {
      contextWrapper =
          (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach to a different activity fails here, since the existing wrapper and injected
    // fields belong to the first one.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // inject() runs only once per instance, so a second onAttach does not inject again.
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // With no host context and no parent context, null is returned as the base fragment would;
    // otherwise the wrapper is returned even after detach.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  /**
   * Returns an inflater whose context wraps the inflater so that injected views can be created.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper is built on each call, unlike the cached contextWrapper used by
    // getContext().
    return inflater.cloneInContext(
        (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base factory is passed as a fallback to the Hilt factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /** Injects the fragment once. */
  public void inject() {
    // The flag is set before injecting, so a nested call during injection does not inject a second
    // time.
    if (!injected) {
      injected = true;
      ((YLScrollMenuFragment_GeneratedInjector) generatedComponent()).injectYLScrollMenuFragment((YLScrollMenuFragment) this);
    }
  }
}
