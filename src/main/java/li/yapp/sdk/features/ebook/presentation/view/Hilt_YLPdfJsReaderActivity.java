/*
 * Wires YLPdfJsReaderActivity into Hilt injection and tells the monitoring agent's
 * ApplicationStateMonitor when the activity starts and stops. A listener added in the constructor
 * injects fields as soon as the context is available. A lazily created component manager supplies
 * the component used for that injection. inject casts this to YLPdfJsReaderActivity, so only that
 * subclass may extend it.
 */
package li.yapp.sdk.features.ebook.presentation.view;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

@Instrumented
public abstract class Hilt_YLPdfJsReaderActivity extends AppCompatActivity implements GeneratedComponentManagerHolder , TraceFieldInterface {
    /**
     * Stores the trace the monitoring agent supplies through _nr_setTrace.
     */
    public Trace _nr_trace;


    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Flipped before injecting, so a second call to inject does nothing.
     */
    public boolean injected = false;

    public ActivityComponentManager componentManager() {
        return activityComponentManager();
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager activityComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((YLPdfJsReaderActivity_GeneratedInjector) generatedComponent()).injectYLPdfJsReaderActivity((YLPdfJsReaderActivity) this);
        }
    }

    public Hilt_YLPdfJsReaderActivity() {
        super();
        // Adding the listener here guarantees it runs when onCreate makes the context available.
        // Injected fields are then set before the subclass's onCreate reads them.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models created through this activity use Hilt's factory, which wraps the activity's
        // default one.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports to the monitor only after super.onStart completes, and onStop likewise reports
        // after super.onStop.
        com.newrelic.agent.android.background.ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        com.newrelic.agent.android.background.ApplicationStateMonitor.getInstance().activityStopped();
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            _nr_trace = trace;
        } catch (Exception e){

        }
    }
}
