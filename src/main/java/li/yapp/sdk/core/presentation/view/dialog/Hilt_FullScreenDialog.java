/*
 * Base dialog fragment that links FullScreenDialog to Hilt. On attach it wraps the host context,
 * lazily builds a component manager and injects the subclass once through that manager's
 * component. getContext and the layout inflater hand out the wrapped context, so lookups and
 * inflated views see the injecting context rather than the bare activity. ViewModel creation goes
 * through Hilt's fragment factory, layered over the default one.
 */
package li.yapp.sdk.core.presentation.view.dialog;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

@Instrumented
public abstract class Hilt_FullScreenDialog extends DialogFragment implements GeneratedComponentManager, TraceFieldInterface {
  /**
   * Built on first use by getComponentManager; volatile so the double-checked lock never publishes
   * a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

  /**
   * True only when the get-context fix flag is disabled; in that case getContext keeps returning
   * the wrapper after detach.
   */
  public boolean contextAvailable;

  public Trace _nr_trace;

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  public final FragmentComponentManager getComponentManager() {
    // Tested outside and again inside the lock, because two threads can both pass the first test;
    // only the first to enter creates the manager.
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

  public final void ensureContextWrapper() {
    // Only the first call builds the wrapper, so it stays bound to the context of the first
    // attach.
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before any attach, both values are unset and the result is null. After detach, super returns
    // null, and the flag decides the result: with the fix disabled, the old wrapper comes back.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    ensureContextWrapper();
    return fragmentContextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = fragmentContextWrapper;
    // Fails when an earlier attach built a wrapper for a different activity, since the kept
    // wrapper would still point at the old one.
    Preconditions.checkState(
    wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a wrapper tied to this fragment gives views inflated here a
    // Hilt-aware context.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Both onAttach overloads reach this method; the flag turns the second call into a no-op. The
    // cast requires the concrete subclass to be FullScreenDialog.
    if (!injected) {
      injected = true;
      ((FullScreenDialog_GeneratedInjector) this.generatedComponent()).injectFullScreenDialog((FullScreenDialog) this);
    }
  }

  @Override
  public void _nr_setTrace(Trace nr_trace) {
      try {
          _nr_trace = nr_trace;
      } catch (Exception e) {
      }
  }
}
