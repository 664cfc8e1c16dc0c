/*
 * Base dialog fragment that sets up dependency injection for YLFreeLayoutDialog. On attach it
 * wraps the host context once and then injects the dialog's members through a fragment component
 * manager that is built lazily, at most once, under a lock. getContext and onGetLayoutInflater
 * hand out wrapped contexts so that later lookups and inflated views reach the same component. It
 * also keeps a trace object handed in by the tracing agent.
 */
package li.yapp.sdk.features.freelayout.view.dialog;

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

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

@Instrumented
public abstract class Hilt_YLFreeLayoutDialog extends DialogFragment implements GeneratedComponentManagerHolder,
        TraceFieldInterface {
    public final Object componentManagerLock = new Object();

    /**
     * volatile pairs with the double-checked lock below, so a manager written inside the lock is
     * seen by threads that read it without locking.
     */
    public volatile FragmentComponentManager componentManagerCache;

    public Trace _nr_trace;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean hasParentContext;

    public boolean injected = false;

    public Hilt_YLFreeLayoutDialog() {
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManagerInternal() {
        // The outer test skips locking once the cache is set. The inner test stops a thread that
        // waited on the lock from building a second manager.
        if (componentManagerCache == null) {
            synchronized (componentManagerLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    public FragmentComponentManager componentManager() {
        return componentManagerInternal();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads can run for one attach. ensureContextWrapper and inject each act
        // only on their first call, so the repeat has no further effect.
        ensureContextWrapper();
        inject();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // getContext reads this flag once super.getContext() returns null, to decide whether
            // the stored wrapper may still be returned.
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to the activity passed in now.
        // Otherwise checkState throws IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // Without a parent context, a wrapper is only handed out when the flag allows it.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a nested call to inject during injection
            // returns at once.
            injected = true;
            ((YLFreeLayoutDialog_GeneratedInjector) generatedComponent()).injectYLFreeLayoutDialog(
                    (YLFreeLayoutDialog) this);
        }
    }

    /**
     * Wraps the inflater's context so that views inflated by this dialog can be injected.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapper is built from the inflater rather than from the fragment's context, and a
        // new wrapper is made on every call.
        return inflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes view model creation through the injection library, with the superclass factory as
        // the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void _nr_setTrace(Trace nr_trace) {
        try {
            _nr_trace = nr_trace;
        } catch (Exception e) {
        }
    }
}
