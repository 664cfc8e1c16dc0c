package li.yapp.sdk.core.data;

import kd.m_2;

/**
 * Builds LocationRepository from a kd.a_2 and an m_2 provider.
 */
public final class LocationRepository_Factory implements gm.a_2 {
  public final gm.a_2<kd.a_2> locationSourceProvider;

  public final gm.a_2<m_2> locationClientProvider;

  @Override
  public LocationRepository get() {
    // The source is fetched first, then the client, matching the constructor order.
    return newInstance(locationSourceProvider.get(), locationClientProvider.get());
  }

  public LocationRepository_Factory(gm.a_2<kd.a_2> locationSourceProvider,
      gm.a_2<m_2> locationClientProvider) {
    this.locationSourceProvider = locationSourceProvider;
    this.locationClientProvider = locationClientProvider;
  }

  public static LocationRepository_Factory create(
      gm.a_2<kd.a_2> locationSourceProvider,
      gm.a_2<m_2> locationClientProvider) {
    return new LocationRepository_Factory(locationSourceProvider, locationClientProvider);
  }

  /**
   * Builds directly from ready values and skips the providers.
   */
  public static LocationRepository newInstance(kd.a_2 locationSource,
      m_2 locationClient) {
    return new LocationRepository(locationSource, locationClient);
  }
}
