/*
 * Performs Hilt injection for a Form2InputPageFragment when it attaches. The first attach wraps
 * the host context, a FragmentComponentManager is made lazily under a lock, and its component is
 * cast to Form2InputPageFragment_GeneratedInjector to fill the fragment's fields once. getContext
 * returns the wrapper, the inflater is rebuilt on a wrapped context, and view models go through
 * Hilt's factory. Injection depends on the wrapper and component existing, so each onAttach sets
 * up the context before it injects.
 */
package li.yapp.sdk.features.form2.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that performs Hilt injection for {@link Form2InputPageFragment}.
 */
public abstract class Hilt_Form2InputPageFragment extends Fragment implements GeneratedComponentManagerHolder {
  /** Context wrapper returned by {@link #getContext()}, created on first attach. */
  public ContextWrapper componentContext;

  /**
   * When true, getContext keeps handing out the wrapper even after the fragment's own context
   * becomes null.
   */
  public boolean disableGetContextFix;

  /** Lazily created component manager. */
  public volatile FragmentComponentManager componentManager;

  /** Guards the creation of the component manager. */
  public final Object componentManagerLock = new Object();

  /** Whether injection has already been performed. */
  public boolean injected = false;

  /**
   * The no-argument constructor leaves the view to be supplied by the subclass.
   */
  public Hilt_Form2InputPageFragment() {
    super();
  }

  @Override
  public void onAttach(Activity activity) {
    // Checked before any setup: once a wrapper exists, the new activity must be the one it was
    // made from.
    super.onAttach(activity);
    // A second attach to a different activity fails here, since the injected fields belong to
    // the first one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Safe to run from both overloads; the wrapper is only created once and injection only happens
    // once.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * The wrapper and the flag are both set from the first context seen and never replaced.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While no context is attached, the result is null unless the fix is disabled, in which case
    // the earlier wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Every inflater this fragment hands out is built on a context wrapped for it.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the common path skip the lock.
    if (componentManager == null) {
      // The second null check inside the lock stops two threads from each creating a manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Not final, so a subclass can return another manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /** Injects the fragment once. */
  public void inject() {
    // injected is set before the component call, so a call made again while injecting is ignored.
    if (!injected) {
      injected = true;
      ((Form2InputPageFragment_GeneratedInjector) generatedComponent()).injectForm2InputPageFragment(UnsafeCasts.<Form2InputPageFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory, keeping it as the delegate for Hilt's factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
