/*
 * Base class for the barcode reader activity that wires in dependency injection and reports start
 * and stop to the monitoring agent's ApplicationStateMonitor. The constructor registers a listener
 * that calls inject once a context is available. inject gets the component lazily through
 * componentManager and hands the activity to its injector once, guarded by the injected flag.
 * getDefaultViewModelProviderFactory wraps the default factory so that view models are built from
 * the same component.
 */
package li.yapp.sdk.features.barcode.presentation.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

@Instrumented
public abstract class Hilt_YLBarcodeReaderActivity extends AppCompatActivity implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * It is volatile so that the double-checked read in componentManager sees a fully built manager
   * from any thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Trace _nr_trace;

  public Hilt_YLBarcodeReaderActivity() {
    super();
    // Because injection is tied to context availability, the injected fields are already set by
    // the time subclass code runs after super.onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void _nr_setTrace(Trace trace){
    try{
        this._nr_trace = trace;
    }catch(Exception exception) {

    }
  }

  /**
   * This method provides the ComponentManager which will be used to return the generated component.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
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
    if (!injected) {
      // The flag is set before injecting, so a second call, even one made during injection, does
      // nothing.
      injected = true;
      ((YLBarcodeReaderActivity_GeneratedInjector) generatedComponent()).injectYLBarcodeReaderActivity(((YLBarcodeReaderActivity) this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onStart() {
    super.onStart();
    // The agent is notified after the framework's own start handling, and onStop mirrors this
    // after the framework stop.
    ApplicationStateMonitor.getInstance().activityStarted();
  }

  @Override
  public void onStop() {
    super.onStop();
    ApplicationStateMonitor.getInstance().activityStopped();
  }
}
