/*
 * Supplies SearchBarHistoryLocalDataSource instances for injection: get asks the DAO provider for
 * a DAO on every call and passes it to newInstance, which builds a new data source each time.
 */
package li.yapp.sdk.features.freelayout.data;

import javax.inject.Provider;

import li.yapp.sdk.features.freelayout.data.db.SearchBarHistoryDao;

public final class SearchBarHistoryLocalDataSource_Factory implements Provider<SearchBarHistoryLocalDataSource> {
	public final Provider<SearchBarHistoryDao> daoProvider;

	public SearchBarHistoryLocalDataSource_Factory(Provider<SearchBarHistoryDao> daoProvider) {
		this.daoProvider = daoProvider;
	}

	@Override
	public SearchBarHistoryLocalDataSource get() {
		return newInstance(daoProvider.get());
	}

	public static SearchBarHistoryLocalDataSource_Factory create(Provider<SearchBarHistoryDao> daoProvider) {
		return new SearchBarHistoryLocalDataSource_Factory(daoProvider);
	}

	/**
	 * Static, so a data source can be built from a ready DAO without any provider.
	 */
	public static SearchBarHistoryLocalDataSource newInstance(SearchBarHistoryDao dao) {
		return new SearchBarHistoryLocalDataSource(dao);
	}
}
