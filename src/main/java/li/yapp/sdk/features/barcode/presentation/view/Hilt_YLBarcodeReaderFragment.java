/*
 * Base class for the barcode reader fragment that supplies dependency injection when the fragment
 * attaches. On attach it builds a context wrapper around the host context, then injects once
 * through the lazily created component manager. getContext and onGetLayoutInflater hand out that
 * wrapper, so lookups and inflated views resolve through the fragment's component. The wrapper is
 * built once and tied to the first activity, so the fragment must not be reattached to a different
 * activity.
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

public abstract class Hilt_YLBarcodeReaderFragment extends YLBaseFragment implements GeneratedComponentManagerHolder {
  public FragmentContextWrapper contextWrapper;

  public boolean hasHiltContext;

  /**
   * It is volatile so that the double-checked locking in componentManager publishes a fully
   * constructed manager.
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
    // The wrapper is built lazily on first access after attach, and later calls return the same
    // object.
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read once from the host context when the wrapper is first built, and it
      // decides what getContext returns once there is no host context.
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so the two onAttach paths cannot inject twice.
      injected = true;
      ((YLBarcodeReaderFragment_GeneratedInjector) generatedComponent()).injectYLBarcodeReaderFragment(((YLBarcodeReaderFragment) this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrapper = contextWrapper;
    // A wrapper left from an earlier attach must belong to this same activity, otherwise
    // checkState throws.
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
    // The inflater is cloned with a wrapper, so views inflated for this fragment get the
    // fragment-scoped context.
    return inflater.cloneInContext((FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
