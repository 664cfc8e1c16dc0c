/*
 * Supplies YLShopRepository objects, the type that YLShopUseCase_Factory takes a Provider of. Each
 * get resolves remoteDataSourceProvider and builds a new repository through newInstance. Whether
 * the data source is shared between repositories is up to the provider passed to create.
 */
package li.yapp.sdk.features.shop.data;

import javax.inject.Provider;

public final class YLShopRepository_Factory implements Provider<YLShopRepository> {
  public final Provider<YLShopRemoteDataSource> remoteDataSourceProvider;

  public YLShopRepository_Factory(Provider<YLShopRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public YLShopRepository get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static YLShopRepository_Factory create(
      Provider<YLShopRemoteDataSource> remoteDataSourceProvider) {
    return new YLShopRepository_Factory(remoteDataSourceProvider);
  }

  /**
   * Calls the constructor with an already resolved data source.
   */
  public static YLShopRepository newInstance(YLShopRemoteDataSource remoteDataSource) {
    return new YLShopRepository(remoteDataSource);
  }
}
