/*
 * Supplies MemberIdSyncRepository for injection: get() reads a MemberIdSyncRemoteDataSource and a
 * YLDefaultManager from the stored providers, and newInstance passes them, remote source first, to
 * the constructor.
 */
package li.yapp.sdk.core.data;

import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.data.api.MemberIdSyncRemoteDataSource;
import javax.inject.Provider;

public final class MemberIdSyncRepository_Factory implements Provider {
  public final Provider<MemberIdSyncRemoteDataSource> remoteDataSourceProvider;

  public final Provider<YLDefaultManager> managerProvider;

  @Override
  public MemberIdSyncRepository get() {
    // Both providers are consulted on every call, so each call yields a new repository built from
    // whatever the providers return at that time.
    return newInstance(remoteDataSourceProvider.get(), managerProvider.get());
  }

  public MemberIdSyncRepository_Factory(
      Provider<MemberIdSyncRemoteDataSource> remoteDataSourceProvider,
      Provider<YLDefaultManager> managerProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.managerProvider = managerProvider;
  }

  /**
   * Stores the providers only; nothing is resolved here.
   */
  public static MemberIdSyncRepository_Factory create(
      Provider<MemberIdSyncRemoteDataSource> remoteDataSourceProvider,
      Provider<YLDefaultManager> managerProvider) {
    return new MemberIdSyncRepository_Factory(remoteDataSourceProvider, managerProvider);
  }

  public static MemberIdSyncRepository newInstance(
      MemberIdSyncRemoteDataSource remoteDataSource, YLDefaultManager manager) {
    return new MemberIdSyncRepository(remoteDataSource, manager);
  }
}
