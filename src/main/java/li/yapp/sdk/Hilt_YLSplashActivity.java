/*
 * Base activity for the splash screen that wires up dependency injection and lifecycle tracking.
 * The constructor registers an ActivityInjectorAdapter as a context-available listener. inject
 * casts the generated component to the splash injector and fills the YLSplashActivity fields once,
 * guarded by injected. The component comes from an ActivityComponentManager created on first use.
 * onStart and onStop call the parent first, then report to the New Relic ApplicationStateMonitor.
 * The default ViewModel factory is wrapped by Hilt's activity factory.
 */
package li.yapp.sdk;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.splash.ActivityInjectorAdapter;

import dagger.hilt.internal.GeneratedComponentManager;

@Instrumented
public abstract class Hilt_YLSplashActivity extends AppCompatActivity implements GeneratedComponentManager, TraceFieldInterface {
    public Trace _nr_trace;
    /**
     * volatile so the unlocked first check in getComponentManager sees a fully constructed manager
     * published by another thread.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Overridable creation hook; getComponentManager calls it at most once per activity, inside
     * the lock.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    public Hilt_YLSplashActivity() {
        addOnContextAvailableListener(new ActivityInjectorAdapter(this));
    }

    public void inject() {
        // The flag is set before the component lookup, so if injection throws, a later call does
        // not retry it.
        if (!this.injected) {
            this.injected = true;
            ((YLSplashActivity_GeneratedInjector) generatedComponent()).injectYLSplashActivity((YLSplashActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the parent's default factory, which stays in use as its
        // fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onStart() {
        super.onStart();
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            this._nr_trace = trace;
        } catch (Exception ignored) {
        }
    }
}
