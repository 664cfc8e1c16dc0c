package li.yapp.sdk.features.shop.data;

import li.yapp.sdk.model.api.YLService;

import gm.a_2;

/**
 * Supplies a new CheckinRemoteDataSource on every get(); it keeps no instance, so any scoping is
 * up to the caller.
 */
public final class CheckinRemoteDataSource_Factory implements a_2<CheckinRemoteDataSource> {
  public final a_2<YLService> serviceProvider;

  public CheckinRemoteDataSource_Factory(a_2<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CheckinRemoteDataSource get() {
    // The service is fetched from its provider on each call, never cached here.
    return newInstance(serviceProvider.get());
  }

  public static CheckinRemoteDataSource_Factory create(a_2<YLService> serviceProvider) {
    return new CheckinRemoteDataSource_Factory(serviceProvider);
  }

  public static CheckinRemoteDataSource newInstance(YLService service) {
    return new CheckinRemoteDataSource(service);
  }
}
