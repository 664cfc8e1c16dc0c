/*
 * Supplies ScrollMenuRemoteDataSource objects by taking a YLService from the held provider and
 * passing it to the constructor. create wraps a provider in a new factory, and newInstance builds
 * one directly from a service.
 */
package li.yapp.sdk.features.scrollmenu.data;

import javax.inject.Provider;

import li.yapp.sdk.model.api.YLService;

public final class ScrollMenuRemoteDataSource_Factory implements Provider<ScrollMenuRemoteDataSource> {
  public final Provider<YLService> serviceProvider;

  public ScrollMenuRemoteDataSource_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ScrollMenuRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static ScrollMenuRemoteDataSource_Factory create(Provider<YLService> serviceProvider) {
    return new ScrollMenuRemoteDataSource_Factory(serviceProvider);
  }

  public static ScrollMenuRemoteDataSource newInstance(YLService service) {
    return new ScrollMenuRemoteDataSource(service);
  }
}
