/*
 * Fills a YLBioFragment's search history repository and player pool fields. injectMembers takes
 * one value from each provider and assigns it through the static setters, which can also be called
 * directly with ready values. The providers are asked again on every injectMembers call, so
 * whether instances are shared depends on how the providers are scoped.
 */
package li.yapp.sdk.features.freelayout;

import javax.inject.Provider;

import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool;
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository;

import dagger.MembersInjector;

public final class YLBioFragment_MembersInjector implements MembersInjector<YLBioFragment> {
	public final Provider<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider;

	public final Provider<ExoPlayerInstancePool> exoPlayerInstancePoolProvider;

	public YLBioFragment_MembersInjector(
			Provider<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider,
			Provider<ExoPlayerInstancePool> exoPlayerInstancePoolProvider) {
		this.searchBarHistoryRepositoryProvider = searchBarHistoryRepositoryProvider;
		this.exoPlayerInstancePoolProvider = exoPlayerInstancePoolProvider;
	}

	public static MembersInjector<YLBioFragment> create(
			Provider<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider,
			Provider<ExoPlayerInstancePool> exoPlayerInstancePoolProvider) {
		return new YLBioFragment_MembersInjector(searchBarHistoryRepositoryProvider, exoPlayerInstancePoolProvider);
	}

	@Override
	public void injectMembers(YLBioFragment instance) {
		// Both get calls happen on each injection, repository first, and neither assignment
		// depends on the other.
		injectSearchBarHistoryRepository(instance, searchBarHistoryRepositoryProvider.get());
		injectExoPlayerInstancePool(instance, exoPlayerInstancePoolProvider.get());
	}

	public static void injectSearchBarHistoryRepository(YLBioFragment instance,
			SearchBarHistoryRepository searchBarHistoryRepository) {
		// Writes the field directly, so the field has to stay reachable from this package.
		instance.searchBarHistoryRepository = searchBarHistoryRepository;
	}

	public static void injectExoPlayerInstancePool(YLBioFragment instance,
			ExoPlayerInstancePool exoPlayerInstancePool) {
		instance.exoPlayerInstancePool = exoPlayerInstancePool;
	}
}
