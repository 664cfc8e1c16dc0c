/*
 * Supplies NewsSearchHistoryDao to injection by chaining the stored database provider,
 * RoomModule's method and a null check. The factory caches nothing: the same DAO comes back across
 * gets only because the database keeps its own field.
 */
package li.yapp.sdk.core.data.db.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao;

import javax.inject.Provider;

/**
 * Provides NewsSearchHistoryDao through {@link RoomModule#provideNewsSearchHistoryDao}; each get() asks the module again.
 */
public final class RoomModule_ProvideNewsSearchHistoryDaoFactory implements Factory<NewsSearchHistoryDao> {
  private final RoomModule module;

  private final Provider<RoomDatabaseConfiguration> databaseProvider;

  /**
   * Both references are stored as given, and the provider is not asked for a database until get()
   * runs.
   */
  public RoomModule_ProvideNewsSearchHistoryDaoFactory(RoomModule module, Provider<RoomDatabaseConfiguration> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NewsSearchHistoryDao get() {
    return provideNewsSearchHistoryDao(module, databaseProvider.get());
  }

  public static RoomModule_ProvideNewsSearchHistoryDaoFactory create(RoomModule module, Provider<RoomDatabaseConfiguration> databaseProvider) {
    return new RoomModule_ProvideNewsSearchHistoryDaoFactory(module, databaseProvider);
  }

  public static NewsSearchHistoryDao provideNewsSearchHistoryDao(RoomModule instance, RoomDatabaseConfiguration database) {
    // A null from the module fails here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsSearchHistoryDao(database));
  }
}
