/*
 * Base activity that connects FullScreenFragmentActivity to Hilt injection and reports its
 * lifecycle to New Relic. A lazily built ActivityComponentManager supplies the component that
 * inject() casts to the activity's injector, and the ViewModel factory is wrapped with the same
 * activity. onStart and onStop tell New Relic's application state monitor that an activity started
 * or stopped, and _nr_setTrace keeps the trace the instrumentation hands in.
 */
package li.yapp.sdk.core.presentation.view;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

@Instrumented
public abstract class Hilt_FullScreenFragmentActivity extends FragmentActivity implements TraceFieldInterface,
    GeneratedComponentManager {
  public Trace _nr_trace;

  /**
   * Volatile so the double-checked locking in componentManager() lets other threads see a fully
   * built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Makes inject() run its injection once per activity instance, however often it is called.
   */
  public boolean injected = false;

  public Hilt_FullScreenFragmentActivity() {
    super();
    addOnContextAvailableListener(new FullScreenActivityContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes ViewModel creation through Hilt's activity factory, with the superclass factory
    // passed in as the default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((FullScreenFragmentActivity_GeneratedInjector) generatedComponent()).injectFullScreenFragmentActivity((FullScreenFragmentActivity) this);
    }
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unsynchronized null test skips the lock once the manager exists,
    // and the second test inside the lock stops two racing threads from each building one.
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
  public void onStart() {
    super.onStart();
    // Each call comes after super.onStart(), so the monitor is told only once the framework start
    // has finished.
    ApplicationStateMonitor.getInstance().activityStarted();
  }

  @Override
  public void onStop() {
    super.onStop();
    ApplicationStateMonitor.getInstance().activityStopped();
  }

  @Override
  public void _nr_setTrace(Trace nr_trace) {
    try {
      this._nr_trace = nr_trace;
    } catch (Exception e) {
    }
  }
}
