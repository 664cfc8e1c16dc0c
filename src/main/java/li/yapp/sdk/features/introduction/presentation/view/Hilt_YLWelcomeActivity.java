/*
 * Base activity that sets up dependency injection for YLWelcomeActivity and reports start and stop
 * events to the tracing agent's application state monitor. Injection is triggered by a listener
 * registered in the constructor, not by a lifecycle override. It runs through an activity
 * component manager that is built lazily, at most once. The default view model factory is routed
 * through the injection library so that view models can receive dependencies.
 */
package li.yapp.sdk.features.introduction.presentation.view;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.welcome.WelcomeActivityInjector;

@Instrumented
public abstract class Hilt_YLWelcomeActivity extends FragmentActivity implements GeneratedComponentManagerHolder,
        TraceFieldInterface {
    public final Object componentManagerLock = new Object();

    /**
     * volatile pairs with the double-checked lock below, so a manager set by one thread is visible
     * to others without locking.
     */
    public volatile ActivityComponentManager componentManagerCache;

    public Trace _nr_trace;
    /**
     * Set on the first inject call; later calls return without injecting again.
     */
    public boolean injected = false;

    // Injects the activity once a context becomes available.
    public Hilt_YLWelcomeActivity() {
        addOnContextAvailableListener(new WelcomeActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager componentManagerInternal() {
        if (componentManagerCache == null) {
            synchronized (componentManagerLock) {
                // This second null test stops a thread that waited on the lock from replacing a
                // manager another thread has just built.
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    public ActivityComponentManager componentManager() {
        return componentManagerInternal();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((YLWelcomeActivity_GeneratedInjector) generatedComponent()).injectYLWelcomeActivity(
                    (YLWelcomeActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with activityStopped in onStop; each runs after the superclass call.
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
            _nr_trace = nr_trace;
        } catch (Exception e) {
        }
    }
}
