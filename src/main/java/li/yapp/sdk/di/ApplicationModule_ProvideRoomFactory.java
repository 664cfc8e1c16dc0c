/*
 * Gives the DI graph a RoomDatabaseConfiguration that ApplicationModule makes from an application
 * Context. get() takes a fresh value from applicationContextProvider and passes it with the module
 * to the static provideRoom. That method calls the module and checks the answer. The factory
 * itself stores only the module and the provider.
 */
package li.yapp.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;

import javax.inject.Provider;

/**
 * Provides RoomDatabaseConfiguration through {@link ApplicationModule#provideRoom}; each get() asks the module again.
 */
public final class ApplicationModule_ProvideRoomFactory implements Factory<RoomDatabaseConfiguration> {
  private final ApplicationModule module;

  /**
   * Read on every get(); the Context it yields goes straight to the module's provideRoom.
   */
  private final Provider<Context> applicationContextProvider;

  public ApplicationModule_ProvideRoomFactory(ApplicationModule module, Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public RoomDatabaseConfiguration get() {
    return provideRoom(module, applicationContextProvider.get());
  }

  public static ApplicationModule_ProvideRoomFactory create(ApplicationModule module, Provider<Context> applicationContextProvider) {
    return new ApplicationModule_ProvideRoomFactory(module, applicationContextProvider);
  }

  public static RoomDatabaseConfiguration provideRoom(ApplicationModule instance, Context applicationContext) {
    // A null from the module fails here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideRoom(applicationContext));
  }
}
