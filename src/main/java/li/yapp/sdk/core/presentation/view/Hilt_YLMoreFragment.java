/*
 * Base fragment that lets Hilt inject YLMoreFragment. On attach it wraps the host context in a
 * FragmentContextWrapper, which getContext() and the layout inflater then hand out. It then
 * injects members once through the component from a lazily built FragmentComponentManager.
 * onAttach(Activity) also checks that a reattach uses the same activity as before.
 */
package li.yapp.sdk.core.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_YLMoreFragment extends YLFragment implements GeneratedComponentManager {
  /**
   * Built once, on first attach or first getContext() with a context present, and reused after
   * that.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Records hasParentContext along with the wrapper. When the Hilt flag says the getContext fix is
   * disabled, getContext() keeps returning the wrapper even after the fragment detaches.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // hasParentContext starts false, so before the wrapper exists, or after detach with the fix
    // enabled, a null parent context gives null. Once hasParentContext is true, the null test is
    // skipped and the stored wrapper is returned.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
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
    ViewComponentManager.FragmentContextWrapper wrappedContext = contextWrapper;
    // Throws IllegalStateException if the fragment was already wrapped for a different activity.
    // The first attach passes because the wrapper is still null.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a Hilt context wrapper, so views inflated by this fragment
    // receive that wrapped context.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Builds Hilt-aware view models from this fragment, with the superclass factory given as the
    // default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Marked before the injector runs, so a repeated onAttach does not inject twice.
      injected = true;
      ((YLMoreFragment_GeneratedInjector) generatedComponent()).injectYLMoreFragment((YLMoreFragment) this);
    }
  }

  /**
   * Set only by ensureContextWrapper(). Until then it stays false.
   */
  public boolean hasParentContext;

  public final FragmentComponentManager componentManager() {
    // Lazy creation under the lock, checked twice so that later calls read the volatile field
    // without locking.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
