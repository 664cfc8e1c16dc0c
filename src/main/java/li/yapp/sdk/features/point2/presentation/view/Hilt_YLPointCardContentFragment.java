/*
 * Connects the point-card content fragment to Hilt injection. On attach, the host context is
 * wrapped once in a FragmentContextWrapper, and then the fragment's fields are injected once
 * through the component of a lazily built FragmentComponentManager. getContext and
 * onGetLayoutInflater return that wrapper instead of the raw context, so inflated views and
 * lookups see the fragment-scoped context. ViewModel factories also go through Hilt's defaults. A
 * trace object for the tracing agent's TraceFieldInterface is kept as well.
 */
package li.yapp.sdk.features.point2.presentation.view;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

@Instrumented
public abstract class Hilt_YLPointCardContentFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Set only through _nr_setTrace; nothing shown here reads it back.
   */
  public Trace _nr_trace;

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Recorded once, when the wrapper is created. It is true when the FragmentGetContextFix flag is
   * disabled, which makes getContext keep returning the wrapper after detach.
   */
  public boolean hasBaseContext;

  /**
   * Volatile so that a thread passing the first null check in componentManager() sees a fully
   * built manager. The lock makes sure only one manager is ever created.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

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
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void _nr_setTrace(Trace trace) {
    try {
      _nr_trace = trace;
    } catch (Exception e) {
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // A wrapper left from an earlier attach must wrap this same activity. Reattaching to a
    // different activity fails, because the stored wrapper and the injected objects belong to the
    // old host.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // The wrapper must exist before injection, because the component is reached through this
    // fragment. Both onAttach overloads can run for one attach, and the injected flag turns the
    // second call into a no-op.
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null. With the fix enabled, hasBaseContext is
    // false and null is returned, as a plain Fragment would return. With the fix disabled, the
    // stale wrapper is returned instead.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The cloned inflater carries a wrapper bound to this fragment, so views inflated from it can
    // reach the fragment's component.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects the fragment's dependencies once.
   */
  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a re-entrant inject() during injection does
      // nothing.
      injected = true;
      ((YLPointCardContentFragment_GeneratedInjector) generatedComponent()).injectYLPointCardContentFragment((YLPointCardContentFragment) this);
    }
  }
}
