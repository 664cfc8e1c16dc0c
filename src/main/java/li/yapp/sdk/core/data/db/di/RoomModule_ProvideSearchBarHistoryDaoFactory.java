/*
 * Lets injection obtain SearchBarHistoryDao. get() asks the provider for the database on each call
 * and hands it, with the held module, to the static method, which calls RoomModule and checks the
 * result for null.
 */
package li.yapp.sdk.core.data.db.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.features.freelayout.data.db.SearchBarHistoryDao;

import javax.inject.Provider;

/**
 * Provides SearchBarHistoryDao through {@link RoomModule#provideSearchBarHistoryDao}; each get() asks the module again.
 */
public final class RoomModule_ProvideSearchBarHistoryDaoFactory implements Factory<SearchBarHistoryDao> {
  /**
   * RoomModule has no fields, so which instance is held here does not change what get() returns.
   */
  private final RoomModule module;

  private final Provider<RoomDatabaseConfiguration> databaseProvider;

  public RoomModule_ProvideSearchBarHistoryDaoFactory(RoomModule module, Provider<RoomDatabaseConfiguration> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SearchBarHistoryDao get() {
    return provideSearchBarHistoryDao(module, databaseProvider.get());
  }

  public static RoomModule_ProvideSearchBarHistoryDaoFactory create(RoomModule module, Provider<RoomDatabaseConfiguration> databaseProvider) {
    return new RoomModule_ProvideSearchBarHistoryDaoFactory(module, databaseProvider);
  }

  public static SearchBarHistoryDao provideSearchBarHistoryDao(RoomModule instance, RoomDatabaseConfiguration database) {
    // A null from the module fails here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchBarHistoryDao(database));
  }
}
