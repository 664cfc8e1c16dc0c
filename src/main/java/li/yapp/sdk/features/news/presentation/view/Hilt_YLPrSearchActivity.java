/*
 * Base class for the search activity that injects its dependencies and reports to a monitoring
 * agent. The constructor registers a listener so inject runs as soon as a context is available.
 * The component manager is created lazily under a lock. onStart and onStop report start and stop
 * to the agent's state monitor, and _nr_setTrace stores a trace object for the agent.
 */
package li.yapp.sdk.features.news.presentation.view;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

@Instrumented
public abstract class Hilt_YLPrSearchActivity extends AppCompatActivity implements GeneratedComponentManagerHolder, TraceFieldInterface {
  public Trace _nr_trace;

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_YLPrSearchActivity() {
    // Injects dependencies as soon as a context is available.
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            // Context-available listeners run early in the activity's onCreate, so the injected
            // fields are set before the subclass's own onCreate code follows.
            inject();
          }
        });
  }

  @Override
  public void _nr_setTrace(Trace nr_trace){
      try {
          _nr_trace = nr_trace;
      } catch (Exception e) {
      }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Creates the component manager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public ActivityComponentManager componentManager() {
    return getComponentManager();
  }

  public final ActivityComponentManager getComponentManager() {
    // Same double-checked locking as in the fragment base: the volatile read plus the lock means
    // at most one manager is ever built.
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
    // Keeps injection to once per instance. The flag is set before the injector call, so a
    // repeated listener callback does nothing.
    if (!injected) {
      injected = true;
      ((YLPrSearchActivity_GeneratedInjector) generatedComponent()).injectYLPrSearchActivity((YLPrSearchActivity) this);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Reported after super.onStart, and paired with activityStopped in onStop, so the two calls
    // bracket this activity's started period for the monitor.
    ApplicationStateMonitor.getInstance().activityStarted();
  }

  @Override
  public void onStop() {
    super.onStop();
    ApplicationStateMonitor.getInstance().activityStopped();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
