/*
 * Base application class that builds the dependency component and injects the application before
 * the parent onCreate runs. The componentManager holds a supplier that creates an AppComponent
 * from eight module instances when the manager asks for it, and generatedComponent delegates to
 * that manager. onCreate casts the component to AppInjector and injects this object, guarded by
 * the injected flag, then calls super.onCreate.
 */
package li.yapp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.core.data.db.di.RoomModule;
import li.yapp.sdk.di.ApplicationModule;
import li.yapp.sdk.di.CoroutineModule;
import li.yapp.sdk.di.OkHttpClientModule;
import li.yapp.sdk.di.RuntimeConfigModule;
import li.yapp.sdk.di.network.NetworkModule;
import li.yapp.sdk.features.point2.di.Point2Module;

import app.di.AppComponent;
import app.di.AppInjector;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_YappliApplication extends BaseApplication implements GeneratedComponentManager {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        // Builds the application component from all of its modules.
        @Override
        public AppComponent get() {
            ApplicationContextModule contextModule = new ApplicationContextModule(Hilt_YappliApplication.this);
            ApplicationModule applicationModule = new ApplicationModule();
            CoroutineModule coroutineModule = new CoroutineModule();
            NetworkModule networkModule = new NetworkModule();
            OkHttpClientModule okHttpClientModule = new OkHttpClientModule();
            Point2Module point2Module = new Point2Module();
            RoomModule roomModule = new RoomModule();
            return new AppComponent(contextModule, applicationModule, coroutineModule, networkModule, okHttpClientModule, point2Module, roomModule, new RuntimeConfigModule());
        }
    });
    /**
     * Set to true before injecting, so any later onCreate call on the same object skips injection.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        if (!this.injected) {
            this.injected = true;
            ((AppInjector) generatedComponent()).inject((YappliApplication) this);
        }
        // Runs only after injection, so any use of the injected fields inside
        // BaseApplication.onCreate sees them already set.
        super.onCreate();
    }
}
