/*
 * Creates YLPrSearchHistoryLocalDataSource objects around a NewsSearchHistoryDao. get() asks
 * daoProvider for a DAO on every call and passes it to newInstance, which runs the constructor.
 * create() only stores the provider, so no DAO is fetched until the first get().
 */
package li.yapp.sdk.features.news.data;

import javax.inject.Provider;

import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao;

public final class YLPrSearchHistoryLocalDataSource_Factory implements Provider<YLPrSearchHistoryLocalDataSource> {
  public final Provider<li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao> daoProvider;

  public YLPrSearchHistoryLocalDataSource_Factory(
      Provider<li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public YLPrSearchHistoryLocalDataSource get() {
    return newInstance(daoProvider.get());
  }

  public static YLPrSearchHistoryLocalDataSource_Factory create(
      Provider<li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao> daoProvider) {
    return new YLPrSearchHistoryLocalDataSource_Factory(daoProvider);
  }

  public static YLPrSearchHistoryLocalDataSource newInstance(
      li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao dao) {
    return new YLPrSearchHistoryLocalDataSource(dao);
  }
}
