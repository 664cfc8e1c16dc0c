/*
 * Supplies SearchBarHistoryRepository instances: get takes a local data source from its provider
 * and wraps it in a new repository. Each call yields a new repository unless the caller caches it.
 */
package li.yapp.sdk.features.freelayout.data;

import javax.inject.Provider;

public final class SearchBarHistoryRepository_Factory implements Provider<SearchBarHistoryRepository> {
	public final Provider<SearchBarHistoryLocalDataSource> localDataSourceProvider;

	public SearchBarHistoryRepository_Factory(
			Provider<SearchBarHistoryLocalDataSource> localDataSourceProvider) {
		this.localDataSourceProvider = localDataSourceProvider;
	}

	@Override
	public SearchBarHistoryRepository get() {
		return newInstance(localDataSourceProvider.get());
	}

	public static SearchBarHistoryRepository_Factory create(
			Provider<SearchBarHistoryLocalDataSource> localDataSourceProvider) {
		return new SearchBarHistoryRepository_Factory(localDataSourceProvider);
	}

	/**
	 * Static, so a repository can be built from an existing data source without going through a
	 * provider.
	 */
	public static SearchBarHistoryRepository newInstance(SearchBarHistoryLocalDataSource localDataSource) {
		return new SearchBarHistoryRepository(localDataSource);
	}
}
