/*
 * Builds a CatalogRemoteDataSource around a YLService. get asks the stored provider for the
 * service on every call, so whether the service is shared depends on how that provider is bound.
 * newInstance takes a service that is already resolved.
 */
package li.yapp.sdk.features.catalog.data;

import javax.inject.Provider;

import li.yapp.sdk.model.api.YLService;

public final class CatalogRemoteDataSource_Factory implements Provider<CatalogRemoteDataSource> {
  public final Provider<YLService> ylServiceProvider;

  public CatalogRemoteDataSource_Factory(Provider<YLService> ylServiceProvider) {
    this.ylServiceProvider = ylServiceProvider;
  }

  @Override
  public CatalogRemoteDataSource get() {
    return newInstance(ylServiceProvider.get());
  }

  public static CatalogRemoteDataSource_Factory create(Provider<YLService> ylServiceProvider) {
    return new CatalogRemoteDataSource_Factory(ylServiceProvider);
  }

  public static CatalogRemoteDataSource newInstance(YLService ylService) {
    return new CatalogRemoteDataSource(ylService);
  }
}
