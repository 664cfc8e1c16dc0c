package li.yapp.sdk.features.shop.data;

import gm.a_2;

/**
 * Builds a YLShopRepository around one remote data source, making a new repository on each get().
 */
public final class YLShopRepository_Factory implements a_2<YLShopRepository> {
  public final a_2<YLShopRemoteDataSource> remoteDataSourceProvider;

  public YLShopRepository_Factory(a_2<YLShopRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public YLShopRepository get() {
    // The data source provider is asked again on every call.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static YLShopRepository_Factory create(
      a_2<YLShopRemoteDataSource> remoteDataSourceProvider) {
    return new YLShopRepository_Factory(remoteDataSourceProvider);
  }

  public static YLShopRepository newInstance(YLShopRemoteDataSource remoteDataSource) {
    return new YLShopRepository(remoteDataSource);
  }
}
