/*
 * Base bottom-sheet dialog fragment that lets Hilt inject YappliReviewDialogFragment. Attaching
 * builds a FragmentContextWrapper around the host context, which getContext() and inflated views
 * use, and then runs inject() once. The component comes from a FragmentComponentManager created on
 * first use. Reattaching to a different activity is rejected by a precondition check.
 */
package li.yapp.sdk.core.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_YappliReviewDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
  /**
   * Null until the first attach, or until the first getContext() call while a parent context
   * exists. It is never replaced after that.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * The first call fixes both the wrapper and hasParentContext. Later calls change nothing, even
   * if the parent context has since changed.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null only while the parent context is null and hasParentContext is false. With the
    // fix disabled, the flag is true and the earlier wrapper keeps being returned after detach.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before inject(), so the injected members can use the wrapped context.
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedContext = contextWrapper;
    // Passes on the first attach, when the wrapper is still null, or when the wrapper's activity
    // is the one now given. Otherwise it throws IllegalStateException.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning onto the wrapper means views this dialog inflates see the Hilt context instead of
    // the bare host.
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
    // Wraps the superclass factory so Hilt can build view models scoped to this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Prevents a second injection when both onAttach overloads run for the same attach.
    if (!injected) {
      injected = true;
      ((YappliReviewDialogFragment_GeneratedInjector) generatedComponent()).injectYappliReviewDialogFragment((YappliReviewDialogFragment) this);
    }
  }

  /**
   * Filled in by ensureContextWrapper() from FragmentGetContextFix. It is false by default.
   */
  public boolean hasParentContext;

  public final FragmentComponentManager componentManager() {
    // Checked twice around the lock: the first read avoids locking once the manager is set, and
    // the second stops a duplicate build in a race.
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
