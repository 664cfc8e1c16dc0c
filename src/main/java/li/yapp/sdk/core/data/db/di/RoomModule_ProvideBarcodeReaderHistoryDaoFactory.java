/*
 * Supplies BarcodeReaderHistoryDao to the injection graph. get() reads the database from its
 * provider and passes it, with the stored module, to the static provide method, which calls
 * RoomModule and rejects a null. create() builds a factory from a module and a provider, and the
 * static method can also be called without a factory. The factory keeps no result, so repeated
 * gets share one DAO only because the database caches it.
 */
package li.yapp.sdk.core.data.db.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.model.database.BarcodeReaderHistoryDao;

import javax.inject.Provider;

/**
 * Provides BarcodeReaderHistoryDao through {@link RoomModule#provideBarcodeReaderHistoryDao}; each get() asks the module again.
 */
public final class RoomModule_ProvideBarcodeReaderHistoryDaoFactory implements Factory<BarcodeReaderHistoryDao> {
  private final RoomModule module;

  private final Provider<RoomDatabaseConfiguration> databaseProvider;

  public RoomModule_ProvideBarcodeReaderHistoryDaoFactory(RoomModule module, Provider<RoomDatabaseConfiguration> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BarcodeReaderHistoryDao get() {
    return provideBarcodeReaderHistoryDao(module, databaseProvider.get());
  }

  public static RoomModule_ProvideBarcodeReaderHistoryDaoFactory create(RoomModule module, Provider<RoomDatabaseConfiguration> databaseProvider) {
    return new RoomModule_ProvideBarcodeReaderHistoryDaoFactory(module, databaseProvider);
  }

  public static BarcodeReaderHistoryDao provideBarcodeReaderHistoryDao(RoomModule instance, RoomDatabaseConfiguration database) {
    // A null from the module fails here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideBarcodeReaderHistoryDao(database));
  }
}
