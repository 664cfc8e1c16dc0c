/*
 * Supplies PermissionRepository to the injector: get() reads a PermissionDataStoreDataSource from
 * its single provider, and newInstance wraps it in a new repository.
 */
package li.yapp.sdk.core.data;

import li.yapp.sdk.core.data.datastore.PermissionDataStoreDataSource;
import javax.inject.Provider;

public final class PermissionRepository_Factory implements Provider {
  public final Provider<PermissionDataStoreDataSource> dataStoreDataSourceProvider;

  @Override
  public PermissionRepository get() {
    // Each call builds another repository; the data source is shared only if its provider returns
    // the same instance.
    return newInstance(dataStoreDataSourceProvider.get());
  }

  public PermissionRepository_Factory(
      Provider<PermissionDataStoreDataSource> dataStoreDataSourceProvider) {
    this.dataStoreDataSourceProvider = dataStoreDataSourceProvider;
  }

  public static PermissionRepository_Factory create(
      Provider<PermissionDataStoreDataSource> dataStoreDataSourceProvider) {
    return new PermissionRepository_Factory(dataStoreDataSourceProvider);
  }

  public static PermissionRepository newInstance(PermissionDataStoreDataSource dataStoreDataSource) {
    return new PermissionRepository(dataStoreDataSource);
  }
}
