/*
 * Prepares YLPhotoDetailFragment for dependency injection. On attach it builds one context wrapper
 * from the parent context, then injects the fragment's members a single time through a component
 * manager created on first use. The fragment's context and layout inflater are both replaced by
 * wrappers bound to this fragment. DefaultViewModelFactories supplies the default view model
 * factory, building on the parent's factory.
 */
package li.yapp.sdk.features.photo.presentation.view;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_YLPhotoDetailFragment extends YLBaseFragment implements GeneratedComponentManagerHolder {
  public FragmentContextWrapper contextWrapper;

  /**
   * Set in the same step that creates contextWrapper, so a true value means the wrapper already
   * exists.
   */
  public boolean skipContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public Context getContext() {
    // Reports null before attach unless skipContextFix (the fix is disabled) says to keep it.
    if (super.getContext() == null && !skipContextFix) {
      return null;
    }
    // The wrapper may be built here when the parent context is present but attach has not yet
    // built one. When the parent context is null, this line is reached only if the wrapper already
    // exists.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = contextWrapper;
    // Passes when no wrapper exists yet or when the wrapper's activity is the one now attaching.
    // Otherwise the fragment was attached again to another activity, and the check fails.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    ensureContextWrapper();
    inject();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      skipContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again inside the lock so that only one manager is created when several threads
        // race past the first null check. The volatile field lets readers outside the lock see the
        // finished manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // Set before the injector runs, so both onAttach overloads can call inject while members are
      // written only once.
      injected = true;
      ((YLPhotoDetailFragment_GeneratedInjector) generatedComponent()).injectYLPhotoDetailFragment((YLPhotoDetailFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext((FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
