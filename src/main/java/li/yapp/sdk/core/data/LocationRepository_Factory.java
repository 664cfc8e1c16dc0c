/*
 * Supplies LocationRepository to the injector: get() fetches a FusedLocationProviderClient and a
 * SettingsClient from the two providers, and newInstance hands them to the constructor in that
 * order.
 */
package li.yapp.sdk.core.data;

import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import javax.inject.Provider;

/**
 * Builds LocationRepository from a FusedLocationProviderClient and a SettingsClient provider.
 */
public final class LocationRepository_Factory implements Provider {
  /**
   * Supplies the fused location client, passed as the constructor's first argument.
   */
  public final Provider<FusedLocationProviderClient> locationSourceProvider;

  /**
   * Supplies the Play services SettingsClient, passed as the second argument.
   */
  public final Provider<SettingsClient> locationClientProvider;

  @Override
  public LocationRepository get() {
    // The fused client is fetched before the settings client, and every call builds a new
    // repository.
    return newInstance(locationSourceProvider.get(), locationClientProvider.get());
  }

  public LocationRepository_Factory(Provider<FusedLocationProviderClient> locationSourceProvider,
      Provider<SettingsClient> locationClientProvider) {
    this.locationSourceProvider = locationSourceProvider;
    this.locationClientProvider = locationClientProvider;
  }

  public static LocationRepository_Factory create(
      Provider<FusedLocationProviderClient> locationSourceProvider,
      Provider<SettingsClient> locationClientProvider) {
    return new LocationRepository_Factory(locationSourceProvider, locationClientProvider);
  }

  public static LocationRepository newInstance(FusedLocationProviderClient locationSource,
      SettingsClient locationClient) {
    return new LocationRepository(locationSource, locationClient);
  }
}
