/*
 * Gives the messaging service its own Hilt component and injects the service from that component
 * when the service is created. componentManager creates the manager lazily, repeating its null
 * check under lock, and generatedComponent delegates to it. onCreate injects before calling the
 * superclass.
 */
package li.yapp.sdk.core.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_YLFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager {
    public volatile ServiceComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * componentManager calls this at most once per instance, inside the lock.
     */
    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the injector call, so a failed injection is not attempted
            // again by a later inject.
            injected = true;
            ((YLFirebaseMessagingService_GeneratedInjector) generatedComponent()).injectYLFirebaseMessagingService(((YLFirebaseMessagingService) this));
        }
    }

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }
}
