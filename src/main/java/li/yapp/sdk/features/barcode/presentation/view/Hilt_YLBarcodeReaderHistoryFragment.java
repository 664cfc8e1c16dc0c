/*
 * Base class for the barcode history fragment that gives it dependency injection as soon as it
 * attaches. Attaching creates one context wrapper around the host context and then injects the
 * fragment a single time through a component manager made on first use. The wrapper is returned
 * from getContext and used to clone the layout inflater, so dependencies and inflated views come
 * from this fragment's component. Since the wrapper remembers the first activity, attaching the
 * same instance to another activity fails.
 */
package li.yapp.sdk.features.barcode.presentation.view;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_YLBarcodeReaderHistoryFragment extends YLBaseFragment implements GeneratedComponentManagerHolder {
  public FragmentContextWrapper contextWrapper;

  public boolean hasHiltContext;

  /**
   * Marked volatile so that a thread taking the unsynchronized fast path in componentManager never
   * sees a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Without a host context the wrapper is only handed out when the flag allows it.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    // After attach the wrapper is created on the first call and reused from then on.
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // This is evaluated once, from the host context present when the wrapper is first made, and
      // afterwards governs getContext when the host context is gone.
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Setting the flag first means repeated attach callbacks result in only one injection.
      injected = true;
      ((YLBarcodeReaderHistoryFragment_GeneratedInjector) generatedComponent()).injectYLBarcodeReaderHistoryFragment(((YLBarcodeReaderHistoryFragment) this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = contextWrapper;
    // Any wrapper kept from a previous attach must resolve to this very activity, or checkState
    // throws an IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapper, so layouts inflated by this fragment see the
    // fragment's component rather than only the activity's.
    return inflater.cloneInContext((FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
