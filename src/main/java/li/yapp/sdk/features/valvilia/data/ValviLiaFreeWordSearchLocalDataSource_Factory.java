/*
 * Builds ValviLiaFreeWordSearchLocalDataSource objects around a ValviLiaSearchHistoryDao for
 * Dagger. The factory keeps only the DAO provider. get resolves the DAO and hands it to
 * newInstance, which calls the constructor.
 */
package li.yapp.sdk.features.valvilia.data;

import javax.inject.Provider;

import li.yapp.sdk.features.valvilia.data.db.ValviLiaSearchHistoryDao;

public final class ValviLiaFreeWordSearchLocalDataSource_Factory implements Provider<ValviLiaFreeWordSearchLocalDataSource> {
  public final Provider<ValviLiaSearchHistoryDao> searchHistoryDaoProvider;

  public ValviLiaFreeWordSearchLocalDataSource_Factory(
      Provider<ValviLiaSearchHistoryDao> searchHistoryDaoProvider) {
    this.searchHistoryDaoProvider = searchHistoryDaoProvider;
  }

  @Override
  public ValviLiaFreeWordSearchLocalDataSource get() {
    // The DAO is fetched on each call rather than cached here, so each data source receives
    // whatever instance the DAO binding yields.
    return newInstance(searchHistoryDaoProvider.get());
  }

  public static ValviLiaFreeWordSearchLocalDataSource_Factory create(
      Provider<ValviLiaSearchHistoryDao> searchHistoryDaoProvider) {
    return new ValviLiaFreeWordSearchLocalDataSource_Factory(searchHistoryDaoProvider);
  }

  public static ValviLiaFreeWordSearchLocalDataSource newInstance(
      ValviLiaSearchHistoryDao searchHistoryDao) {
    return new ValviLiaFreeWordSearchLocalDataSource(searchHistoryDao);
  }
}
