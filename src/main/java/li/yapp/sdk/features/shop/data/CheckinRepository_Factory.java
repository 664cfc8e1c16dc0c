/*
 * Builds CheckinRepository objects from two providers. Each get resolves the data-source provider
 * and then the mapper provider, and hands both to newInstance, which calls the repository
 * constructor directly. Nothing is cached here, so every get returns a new repository.
 */
package li.yapp.sdk.features.shop.data;

import li.yapp.sdk.features.shop.data.api.mapper.CheckinMapper;

import javax.inject.Provider;

public final class CheckinRepository_Factory implements Provider<CheckinRepository> {
  public final Provider<CheckinRemoteDataSource> remoteDataSourceProvider;

  public final Provider<CheckinMapper> mapperProvider;

  public CheckinRepository_Factory(Provider<CheckinRemoteDataSource> remoteDataSourceProvider,
      Provider<CheckinMapper> mapperProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CheckinRepository get() {
    // Java evaluates arguments left to right, so the remote data source is obtained before the
    // mapper.
    return newInstance(remoteDataSourceProvider.get(), mapperProvider.get());
  }

  public static CheckinRepository_Factory create(
      Provider<CheckinRemoteDataSource> remoteDataSourceProvider,
      Provider<CheckinMapper> mapperProvider) {
    return new CheckinRepository_Factory(remoteDataSourceProvider, mapperProvider);
  }

  /**
   * Static path for callers that already hold both dependencies; the argument order matches the
   * CheckinRepository constructor.
   */
  public static CheckinRepository newInstance(CheckinRemoteDataSource remoteDataSource,
      CheckinMapper mapper) {
    return new CheckinRepository(remoteDataSource, mapper);
  }
}
