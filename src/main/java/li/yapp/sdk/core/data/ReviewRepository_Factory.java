package li.yapp.sdk.core.data;

import li.yapp.sdk.core.data.api.ReviewRemoteDataSource;
import li.yapp.sdk.core.data.datastore.ReviewDataStoreDataSource;

/**
 * Builds ReviewRepository from a local data store source and a remote source.
 */
public final class ReviewRepository_Factory implements gm.a_2 {
  public final gm.a_2<ReviewDataStoreDataSource> dataStoreDataSourceProvider;

  public final gm.a_2<ReviewRemoteDataSource> remoteDataSourceProvider;

  @Override
  public ReviewRepository get() {
    // The data store source is fetched before the remote one, matching the constructor order.
    return newInstance(dataStoreDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public ReviewRepository_Factory(
      gm.a_2<ReviewDataStoreDataSource> dataStoreDataSourceProvider,
      gm.a_2<ReviewRemoteDataSource> remoteDataSourceProvider) {
    this.dataStoreDataSourceProvider = dataStoreDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  public static ReviewRepository_Factory create(
      gm.a_2<ReviewDataStoreDataSource> dataStoreDataSourceProvider,
      gm.a_2<ReviewRemoteDataSource> remoteDataSourceProvider) {
    return new ReviewRepository_Factory(dataStoreDataSourceProvider, remoteDataSourceProvider);
  }

  /**
   * Builds directly from ready values and skips the providers.
   */
  public static ReviewRepository newInstance(ReviewDataStoreDataSource dataStoreDataSource,
      ReviewRemoteDataSource remoteDataSource) {
    return new ReviewRepository(dataStoreDataSource, remoteDataSource);
  }
}
