/*
 * Injects the geofence receiver's dependencies from the application's generated component the
 * first time a broadcast arrives. onReceive calls inject, which checks the volatile injected flag,
 * then checks it again while holding lock. Concurrent broadcasts therefore run the injector only
 * once per receiver instance.
 */
package li.yapp.sdk.core.receiver;

import dagger.hilt.android.internal.Contexts;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_YLGeoFenceBroadcastReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }

    public void inject(Context context) {
        if (!injected) {
            synchronized (lock) {
                // The second check is needed because another thread may have finished injecting
                // while this one waited for the lock.
                if (!injected) {
                    // Inject hasn't run yet. Inject now.
                    Application applicationContext =
                            Contexts.getApplication(context.getApplicationContext());
                    if (applicationContext instanceof GeneratedComponentManager) {
                        ((YLGeoFenceBroadcastReceiver_GeneratedInjector) ((GeneratedComponentManager) applicationContext).generatedComponent()).injectYLGeoFenceBroadcastReceiver(((YLGeoFenceBroadcastReceiver) this));
                    } else {
                        throw new IllegalArgumentException(
                                String.format(
                                        "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: %s",
                                        applicationContext.getClass()));
                    }
                    // Set only after the injector returns, so if the Application check throws, the
                    // flag stays false and the next broadcast tries again.
                    injected = true;
                }
            }
        }
    }
}
