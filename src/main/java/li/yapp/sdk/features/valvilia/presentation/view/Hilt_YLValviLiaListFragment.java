/*
 * Gives the fragment its injection component, a wrapped context and Hilt's view-model factory.
 * Whichever onAttach overload runs first builds the context wrapper and then injects. Later
 * attaches skip both steps, because contextWrapper and injected are already set.
 * generatedComponent creates the component manager lazily on first use.
 */
package li.yapp.sdk.features.valvilia.presentation.view;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import li.yapp.sdk.core.presentation.view.YLBaseFragment;

/**
 * Hilt base class that attaches a component manager and injects YLValviLiaListFragment when it
 * attaches.
 */
public abstract class Hilt_YLValviLiaListFragment extends YLBaseFragment implements GeneratedComponentManagerHolder {
    /**
     * volatile so that the unlocked null check in componentManagerInstance sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before the injector runs, so later attaches never inject again, even if the first
     * injection threw.
     */
    public boolean injected = false;

    public FragmentComponentManager componentManager() {
        return componentManagerInstance();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    public final FragmentComponentManager componentManagerInstance() {
        // The lock is taken only while no manager exists, and the second check inside it stops two
        // threads from each creating one.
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment attached to a second activity would keep a stale context wrapper.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInstance().generatedComponent();
    }

    public ContextWrapper contextWrapper;

    public boolean isHiltContext;

    public final void initContextWrapper() {
        // The wrapper is built from the first base context and then kept. That is why
        // onAttach(Activity) checks that the activity has not changed.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While detached this returns null, as a plain Fragment would. The exception is when
        // isHiltContext was set from the disabled-fix flag; then the kept wrapper is returned.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the fragment's own default factory and uses it as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The cast that follows succeeds only when this object is a YLValviLiaListFragment and
            // the component implements its generated injector.
            injected = true;
            ((YLValviLiaListFragment_GeneratedInjector) generatedComponent()).injectYLValviLiaListFragment((YLValviLiaListFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapped around the inflater's, tied to
        // this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
