/*
 * Handles dependency injection for YLPhotoFragment. Either onAttach overload creates the context
 * wrapper on first use and then injects members once, using the component that componentManager
 * creates lazily under a lock. getContext returns that wrapper, and onGetLayoutInflater clones the
 * parent's inflater around a fragment-bound wrapper. The default view model factory comes from
 * DefaultViewModelFactories, which is given the parent's factory.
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

public abstract class Hilt_YLPhotoFragment extends YLBaseFragment implements GeneratedComponentManagerHolder {
  public FragmentContextWrapper contextWrapper;

  /**
   * Assigned only next to contextWrapper, so getContext can rely on the wrapper existing whenever
   * this is true.
   */
  public boolean skipContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public Context getContext() {
    // Returns null when not attached, unless the get-context fix is disabled for the context.
    if (super.getContext() == null && !skipContextFix) {
      return null;
    }
    // Cannot build the wrapper from a null parent context, because the null case reaches here only
    // after skipContextFix was set together with the wrapper.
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
    // The first attach has no wrapper yet and passes. Attaching later to a different activity
    // fails rather than keeping a wrapper for the old one.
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
        // The second check inside the lock keeps racing threads from each creating a manager. The
        // volatile write makes the result visible to the unlocked first check.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag flips before injection, so repeated calls from the two onAttach overloads, or
      // reentrant ones, do nothing.
      injected = true;
      ((YLPhotoFragment_GeneratedInjector) generatedComponent()).injectYLPhotoFragment((YLPhotoFragment) this);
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
