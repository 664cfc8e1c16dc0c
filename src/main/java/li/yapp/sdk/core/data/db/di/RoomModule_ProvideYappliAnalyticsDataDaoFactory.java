/*
 * Supplies YappliAnalyticsDataDao to injection. get() fetches the database from the stored
 * provider and passes it to the static method, which calls RoomModule and fails on a null result.
 * The static method can also be used directly, without a factory instance.
 */
package li.yapp.sdk.core.data.db.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.model.database.YappliAnalyticsDataDao;

import javax.inject.Provider;

/**
 * Provides YappliAnalyticsDataDao through {@link RoomModule#provideYappliAnalyticsDataDao}; each get() asks the module again.
 */
public final class RoomModule_ProvideYappliAnalyticsDataDaoFactory implements Factory<YappliAnalyticsDataDao> {
  private final RoomModule module;

  private final Provider<RoomDatabaseConfiguration> databaseProvider;

  /**
   * The module and provider are kept as given. The factory holds no DAO of its own, so sharing one
   * DAO depends on the database's cached accessor.
   */
  public RoomModule_ProvideYappliAnalyticsDataDaoFactory(RoomModule module, Provider<RoomDatabaseConfiguration> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public YappliAnalyticsDataDao get() {
    return provideYappliAnalyticsDataDao(module, databaseProvider.get());
  }

  public static RoomModule_ProvideYappliAnalyticsDataDaoFactory create(RoomModule module, Provider<RoomDatabaseConfiguration> databaseProvider) {
    return new RoomModule_ProvideYappliAnalyticsDataDaoFactory(module, databaseProvider);
  }

  public static YappliAnalyticsDataDao provideYappliAnalyticsDataDao(RoomModule instance, RoomDatabaseConfiguration database) {
    // A null from the module fails here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideYappliAnalyticsDataDao(database));
  }
}
