/*
 * Builds a CatalogRepository from a remote data source and a mapper, each taken from its own
 * provider. On every call get resolves the data source first and then the mapper, while
 * newInstance takes both ready-made and create only stores the two providers. Together with the
 * data source and use case factories, it links YLService through to CatalogUseCase.
 */
package li.yapp.sdk.features.catalog.data;

import javax.inject.Provider;

import li.yapp.sdk.features.catalog.data.api.CatalogMapper;

public final class CatalogRepository_Factory implements Provider<CatalogRepository> {
  public final Provider<CatalogRemoteDataSource> remoteDataSourceProvider;

  public final Provider<CatalogMapper> mapperProvider;

  public CatalogRepository_Factory(Provider<CatalogRemoteDataSource> remoteDataSourceProvider,
      Provider<CatalogMapper> mapperProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CatalogRepository get() {
    return newInstance(remoteDataSourceProvider.get(), mapperProvider.get());
  }

  public static CatalogRepository_Factory create(
      Provider<CatalogRemoteDataSource> remoteDataSourceProvider, Provider<CatalogMapper> mapperProvider) {
    return new CatalogRepository_Factory(remoteDataSourceProvider, mapperProvider);
  }

  public static CatalogRepository newInstance(CatalogRemoteDataSource remoteDataSource,
      CatalogMapper mapper) {
    return new CatalogRepository(remoteDataSource, mapper);
  }
}
