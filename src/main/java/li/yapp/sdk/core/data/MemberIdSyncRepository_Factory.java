package li.yapp.sdk.core.data;

import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.data.api.MemberIdSyncRemoteDataSource;

/**
 * Builds MemberIdSyncRepository from the remote data source and YLDefaultManager.
 */
public final class MemberIdSyncRepository_Factory implements gm.a_2 {
  public final gm.a_2<MemberIdSyncRemoteDataSource> remoteDataSourceProvider;

  public final gm.a_2<YLDefaultManager> managerProvider;

  @Override
  public MemberIdSyncRepository get() {
    // Both providers are asked again on every call. The remote source comes first to match the
    // constructor order.
    return newInstance(remoteDataSourceProvider.get(), managerProvider.get());
  }

  public MemberIdSyncRepository_Factory(
      gm.a_2<MemberIdSyncRemoteDataSource> remoteDataSourceProvider,
      gm.a_2<YLDefaultManager> managerProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.managerProvider = managerProvider;
  }

  public static MemberIdSyncRepository_Factory create(
      gm.a_2<MemberIdSyncRemoteDataSource> remoteDataSourceProvider,
      gm.a_2<YLDefaultManager> managerProvider) {
    return new MemberIdSyncRepository_Factory(remoteDataSourceProvider, managerProvider);
  }

  /**
   * Builds directly from ready values and skips the providers.
   */
  public static MemberIdSyncRepository newInstance(
      MemberIdSyncRemoteDataSource remoteDataSource, YLDefaultManager manager) {
    return new MemberIdSyncRepository(remoteDataSource, manager);
  }
}
