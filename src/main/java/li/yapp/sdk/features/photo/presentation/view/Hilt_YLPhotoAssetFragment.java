/*
 * Sets up dependency injection for YLPhotoAssetFragment. Each onAttach overload wraps the parent
 * context once and then injects the fragment's members, at most once, through the component that
 * componentManager creates lazily. getContext and onGetLayoutInflater hand out wrappers tied to
 * this fragment instead of the raw parent context. The default view model factory is routed
 * through DefaultViewModelFactories.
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

public abstract class Hilt_YLPhotoAssetFragment extends YLBaseFragment implements GeneratedComponentManagerHolder {
  public FragmentContextWrapper contextWrapper;

  /**
   * Read only by getContext. It is assigned together with the wrapper, so it can be true only once
   * contextWrapper is set.
   */
  public boolean skipContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public Context getContext() {
    // Before attach, this returns null unless the get-context fix is disabled for the context.
    if (super.getContext() == null && !skipContextFix) {
      return null;
    }
    // skipContextFix turns true only together with the wrapper, so this call never builds a
    // wrapper from a null parent context.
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
    // On the first attach the wrapper is null and the check passes. A later attach to a different
    // activity fails here instead of reusing the old wrapper.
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
        // This second null check under the lock stops two threads that both saw null from creating
        // two managers. The volatile field lets the unlocked check see a finished manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a call that reenters inject during injection does
      // nothing.
      injected = true;
      ((YLPhotoAssetFragment_GeneratedInjector) generatedComponent()).injectYLPhotoAssetFragment((YLPhotoAssetFragment) this);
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
