/*
 * Abstract base of the singleton Hilt component: the generated component implements the abstract
 * methods, and the final overrides route the Hilt-facing entry points onto them. Because those
 * overrides are final, the generated subclass can't replace them, so a Hilt lookup and the app's
 * own method always reach the same binding.
 */
package app.di;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import li.yapp.YappliApplication;
import li.yapp.sdk.core.presentation.view.composable.theme.DesignSettingsEntryPoint;
import li.yapp.sdk.core.receiver.YLGeoFenceBroadcastReceiver_GeneratedInjector;
import li.yapp.sdk.di.ApplicationEntryPoint;

/**
 * The entry points of the application component: the app's own entry points and injectors, and
 * those Hilt's component managers look up on it. Hilt's names are answered by the app component's
 * methods of other names.
 */
public abstract class AppComponentBase implements ApplicationEntryPoint, DesignSettingsEntryPoint, AppInjector, YLGeoFenceBroadcastReceiver_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    /** Builds the retained (activity-retained) component. */
    public abstract ViewModelComponentBuilder viewModelComponentBuilder();

    /** The multibound set of flags that disable Hilt's fragment getContext fix; the app binds none. */
    public abstract ImmutableSet emptySet();

    /**
     * Performs field injection into the application; the final inject override below only
     * delegates here.
     */
    public abstract void injectYappliApplication(YappliApplication app);

    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Hilt's activity-retained manager calls this name; returning viewModelComponentBuilder's
        // result means its builder type must also be an ActivityRetainedComponentBuilder.
        return viewModelComponentBuilder();
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // Returns the multibound set from emptySet as is; its elements come only from the
        // component's bindings for that set.
        return emptySet();
    }

    @Override
    public final void inject(YappliApplication app) {
        injectYappliApplication(app);
    }
}
