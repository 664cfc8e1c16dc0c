/*
 * Injects the notification fragment, which extends YLBaseFragment, when it attaches. It first
 * builds a context wrapper tied to the fragment's component, then asks the component to fill the
 * fragment's members once. The component manager is created lazily behind a lock and serves
 * generatedComponent, inject and the view model factory. getContext returns the wrapper instead of
 * the host context, and inflated layouts get an inflater bound to a new wrapper, so views can
 * reach the component too.
 */
package li.yapp.sdk.features.notification.presentaion.view;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** Generated injection entry point for subtypes of {@link YLNotificationFragment}. */
public abstract class Hilt_YLNotificationFragment extends YLBaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Returned by getContext in place of the host context, from the first attach on.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * When true, getContext keeps returning the wrapper after the fragment detaches; it is read from
   * the host context together with the wrapper.
   */
  public boolean contextFlag;

  /**
   * Volatile so the unlocked check in componentManager() sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Lock object used only for the one-time creation of componentManager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Guards against running injection twice when both onAttach overloads fire.
   */
  public boolean injected = false;

  @Override
  public void onAttach(Context context) {
    // The wrapper must exist before inject(), since injected members may depend on getContext().
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  /**
   * Called at most once, under componentManagerLock.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // inject casts this object to YLNotificationFragment_GeneratedInjector, so the component must
    // implement that interface.
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached and contextFlag is false, this reports no context instead of building a
    // wrapper over null.
    if (super.getContext() == null && !contextFlag) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    // Built only once; later attaches reuse the first wrapper.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only until the manager exists.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is read before ensureContextWrapper runs, so the check compares against the
    // activity of an earlier attach.
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // A retained fragment reattached to another activity would keep the old wrapper, so this check
    // fails in that case.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext keeps the inflater's settings, such as its factories, while switching its
    // context to the component wrapper.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a reentrant call does not inject again.
      injected = true;
      ((YLNotificationFragment_GeneratedInjector) generatedComponent()).injectYLNotificationFragment((YLNotificationFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models can be built from the component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
