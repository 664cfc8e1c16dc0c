/*
 * Supplies ReviewRepository for injection: get() pulls a ReviewDataStoreDataSource and a
 * ReviewRemoteDataSource from the stored providers, and newInstance passes them, data store source
 * first, to the constructor.
 */
package li.yapp.sdk.core.data;

import li.yapp.sdk.core.data.api.ReviewRemoteDataSource;
import li.yapp.sdk.core.data.datastore.ReviewDataStoreDataSource;
import javax.inject.Provider;

public final class ReviewRepository_Factory implements Provider {
  public final Provider<ReviewDataStoreDataSource> dataStoreDataSourceProvider;

  public final Provider<ReviewRemoteDataSource> remoteDataSourceProvider;

  @Override
  public ReviewRepository get() {
    // The data store source is resolved before the remote source, and a new repository is returned
    // on each call.
    return newInstance(dataStoreDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public ReviewRepository_Factory(
      Provider<ReviewDataStoreDataSource> dataStoreDataSourceProvider,
      Provider<ReviewRemoteDataSource> remoteDataSourceProvider) {
    this.dataStoreDataSourceProvider = dataStoreDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  public static ReviewRepository_Factory create(
      Provider<ReviewDataStoreDataSource> dataStoreDataSourceProvider,
      Provider<ReviewRemoteDataSource> remoteDataSourceProvider) {
    return new ReviewRepository_Factory(dataStoreDataSourceProvider, remoteDataSourceProvider);
  }

  /**
   * Argument order matches the constructor: data store source, then remote source. Swapping them
   * fails to compile because the two types differ.
   */
  public static ReviewRepository newInstance(ReviewDataStoreDataSource dataStoreDataSource,
      ReviewRemoteDataSource remoteDataSource) {
    return new ReviewRepository(dataStoreDataSource, remoteDataSource);
  }
}
