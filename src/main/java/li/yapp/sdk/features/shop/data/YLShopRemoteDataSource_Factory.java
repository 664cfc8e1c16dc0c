package li.yapp.sdk.features.shop.data;

import li.yapp.sdk.model.api.YLService;

import gm.a_2;

/**
 * Supplies a new YLShopRemoteDataSource on every get(); it keeps no instance, so any scoping is up
 * to the caller.
 */
public final class YLShopRemoteDataSource_Factory implements a_2<YLShopRemoteDataSource> {
  public final a_2<YLService> serviceProvider;

  public YLShopRemoteDataSource_Factory(a_2<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public YLShopRemoteDataSource get() {
    // The service is fetched from its provider on each call.
    return newInstance(serviceProvider.get());
  }

  public static YLShopRemoteDataSource_Factory create(a_2<YLService> serviceProvider) {
    return new YLShopRemoteDataSource_Factory(serviceProvider);
  }

  public static YLShopRemoteDataSource newInstance(YLService service) {
    return new YLShopRemoteDataSource(service);
  }
}
