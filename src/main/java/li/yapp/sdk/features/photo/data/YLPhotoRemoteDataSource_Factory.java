package li.yapp.sdk.features.photo.data;

import gm.a_2;

import li.yapp.sdk.model.api.YLService;

/**
 * Builds a YLPhotoRemoteDataSource from a YLService provider. Calling get() again creates a new
 * data source each time.
 */
public final class YLPhotoRemoteDataSource_Factory implements a_2 {
  public final a_2<YLService> serviceProvider;

  public YLPhotoRemoteDataSource_Factory(a_2<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public YLPhotoRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static YLPhotoRemoteDataSource_Factory create(a_2<YLService> serviceProvider) {
    return new YLPhotoRemoteDataSource_Factory(serviceProvider);
  }

  public static YLPhotoRemoteDataSource newInstance(YLService service) {
    return new YLPhotoRemoteDataSource(service);
  }
}
