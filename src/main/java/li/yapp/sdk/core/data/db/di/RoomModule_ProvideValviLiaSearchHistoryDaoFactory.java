/*
 * Supplies ValviLiaSearchHistoryDao through a chain of three steps: the provider yields the
 * database, RoomModule's method asks it for the DAO, and a null check guards the result. create()
 * and the constructor only store the two references, so nothing runs until get() is called.
 */
package li.yapp.sdk.core.data.db.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.features.valvilia.data.db.ValviLiaSearchHistoryDao;

import javax.inject.Provider;

/**
 * Provides ValviLiaSearchHistoryDao through {@link RoomModule#provideValviLiaSearchHistoryDao}; each get() asks the module again.
 */
public final class RoomModule_ProvideValviLiaSearchHistoryDaoFactory implements Factory<ValviLiaSearchHistoryDao> {
  private final RoomModule module;

  private final Provider<RoomDatabaseConfiguration> databaseProvider;

  public RoomModule_ProvideValviLiaSearchHistoryDaoFactory(RoomModule module, Provider<RoomDatabaseConfiguration> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ValviLiaSearchHistoryDao get() {
    // The same DAO comes back as long as the provider returns the same database object, because
    // that database creates the DAO once and then reuses it.
    return provideValviLiaSearchHistoryDao(module, databaseProvider.get());
  }

  public static RoomModule_ProvideValviLiaSearchHistoryDaoFactory create(RoomModule module, Provider<RoomDatabaseConfiguration> databaseProvider) {
    return new RoomModule_ProvideValviLiaSearchHistoryDaoFactory(module, databaseProvider);
  }

  public static ValviLiaSearchHistoryDao provideValviLiaSearchHistoryDao(RoomModule instance, RoomDatabaseConfiguration database) {
    // A null from the module fails here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideValviLiaSearchHistoryDao(database));
  }
}
