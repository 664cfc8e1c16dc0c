/*
 * Builds YLPrSearchHistoryRepository objects from a provider of YLPrSearchHistoryLocalDataSource.
 * get() resolves a data source on each call and hands it to newInstance. A
 * YLPrSearchHistoryLocalDataSource_Factory can be passed in as that provider, which links
 * repository, data source and DAO into one chain.
 */
package li.yapp.sdk.features.news.data;

import javax.inject.Provider;

public final class YLPrSearchHistoryRepository_Factory implements Provider<YLPrSearchHistoryRepository> {
  public final Provider<li.yapp.sdk.features.news.data.YLPrSearchHistoryLocalDataSource> localDataSourceProvider;

  public YLPrSearchHistoryRepository_Factory(
      Provider<li.yapp.sdk.features.news.data.YLPrSearchHistoryLocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public YLPrSearchHistoryRepository get() {
    return newInstance(localDataSourceProvider.get());
  }

  public static YLPrSearchHistoryRepository_Factory create(
      Provider<li.yapp.sdk.features.news.data.YLPrSearchHistoryLocalDataSource> localDataSourceProvider) {
    return new YLPrSearchHistoryRepository_Factory(localDataSourceProvider);
  }

  public static YLPrSearchHistoryRepository newInstance(
      YLPrSearchHistoryLocalDataSource localDataSource) {
    return new YLPrSearchHistoryRepository(localDataSource);
  }
}
