/*
 * Base class for the detail fragment that sets up dependency injection. It wraps the fragment's
 * context, lazily builds one component manager, and injects members on attach. Both onAttach
 * overloads make sure the wrapper exists before inject runs. getContext and the layout inflater
 * both hand out wrapped contexts, and the view model factory is routed through the injection
 * library's defaults.
 */
package li.yapp.sdk.features.news.presentation.view;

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

public abstract class Hilt_YLPrDetailFragment extends YLBaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach and kept afterwards; onAttach(Activity) compares its activity
   * against the newly attaching one.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean injected = false;

  /**
   * Taken from the library flag when the wrapper is built. When true, getContext returns the
   * wrapper even while the base context is null; when false, it returns null in that case.
   */
  public boolean contextChecked;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Creates the component manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public FragmentComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public Context getContext() {
    // Before the first attach there is no base context and the flag is still false, so null is
    // returned instead of building a wrapper around null.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // A null wrapper means this is the first attach. Otherwise the activity found behind the
    // existing wrapper must be the one now attaching, or checkState throws with the message below.
    boolean isCorrect = wrapper == null
      || FragmentComponentManager.findActivity(wrapper) == activity;
    Preconditions.checkState(
        isCorrect,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    // The wrapper is created before inject, so getContext already returns it while members are
    // being injected.
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  /**
   * Creates the context wrapper on first use and records whether the base context was checked.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context baseContext = super.getContext();
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseContext, this);
      // Sits inside the same null check as the wrapper, so the flag is read only once, when the
      // wrapper is first created.
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapped context, so views inflated for this fragment see that
    // context. A new wrapper is made on each call.
    return inflater
        .cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the lock lets createComponentManager run only once even when threads race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    // Both onAttach overloads call inject. The flag keeps injection to once per instance, and
    // because it is set before the injector call, a re-entrant call does nothing.
    if (!injected) {
      injected = true;
      ((YLPrDetailFragment_GeneratedInjector) generatedComponent()).injectYLPrDetailFragment((YLPrDetailFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to the library, which uses it when building the fragment's
    // default view model factory.
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
