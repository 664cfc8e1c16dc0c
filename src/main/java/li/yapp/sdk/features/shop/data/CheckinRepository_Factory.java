package li.yapp.sdk.features.shop.data;

import li.yapp.sdk.features.shop.data.api.mapper.CheckinMapper;

import gm.a_2;

/**
 * Builds a CheckinRepository from a remote data source and a mapper, making a new repository on
 * each get().
 */
public final class CheckinRepository_Factory implements a_2<CheckinRepository> {
  public final a_2<CheckinRemoteDataSource> remoteDataSourceProvider;

  public final a_2<CheckinMapper> mapperProvider;

  public CheckinRepository_Factory(a_2<CheckinRemoteDataSource> remoteDataSourceProvider,
      a_2<CheckinMapper> mapperProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CheckinRepository get() {
    // Both providers are asked on every call, so each repository gets whatever instances those
    // providers hand out.
    return newInstance(remoteDataSourceProvider.get(), mapperProvider.get());
  }

  public static CheckinRepository_Factory create(
      a_2<CheckinRemoteDataSource> remoteDataSourceProvider,
      a_2<CheckinMapper> mapperProvider) {
    return new CheckinRepository_Factory(remoteDataSourceProvider, mapperProvider);
  }

  /**
   * Direct construction path that needs no providers.
   */
  public static CheckinRepository newInstance(CheckinRemoteDataSource remoteDataSource,
      CheckinMapper mapper) {
    return new CheckinRepository(remoteDataSource, mapper);
  }
}
