/*
 * Sets the two injected fields of the detail fragment: a search bar history repository and a
 * player instance pool. injectMembers pulls one value from each stored provider and writes it
 * through a static setter; the setters can also be called directly. Because the setters assign the
 * fields from another class, those fields cannot be private.
 */
package li.yapp.sdk.features.news.presentation.view;

import javax.inject.Provider;

import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool;
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository;

import dagger.MembersInjector;

public final class YLPrDetailFragment_MembersInjector implements MembersInjector<YLPrDetailFragment> {
  public final Provider<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider;

  public final Provider<ExoPlayerInstancePool> exoPlayerInstancePoolProvider;

  public YLPrDetailFragment_MembersInjector(Provider<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider, Provider<ExoPlayerInstancePool> exoPlayerInstancePoolProvider) {
    this.searchBarHistoryRepositoryProvider = searchBarHistoryRepositoryProvider;
    this.exoPlayerInstancePoolProvider = exoPlayerInstancePoolProvider;
  }

  public static MembersInjector<YLPrDetailFragment> create(
       Provider<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider, 
       Provider<ExoPlayerInstancePool> exoPlayerInstancePoolProvider) {
      return new YLPrDetailFragment_MembersInjector(searchBarHistoryRepositoryProvider, exoPlayerInstancePoolProvider);
  }

  @Override
  public void injectMembers(YLPrDetailFragment instance) {
    // Each call resolves both providers again. The history repository is set before the player
    // pool, so if the second provider throws, only the first field has been set.
    injectSearchBarHistoryRepository(instance, searchBarHistoryRepositoryProvider.get());
    injectExoPlayerInstancePool(instance, exoPlayerInstancePoolProvider.get());
  }

  public static void injectSearchBarHistoryRepository(YLPrDetailFragment instance,
      SearchBarHistoryRepository searchBarHistoryRepository) {
    // Plain field write with no null check, so whatever the provider returned, including null, is
    // stored.
    instance.searchBarHistoryRepository = searchBarHistoryRepository;
  }

  public static void injectExoPlayerInstancePool(YLPrDetailFragment instance,
      ExoPlayerInstancePool exoPlayerInstancePool) {
    instance.exoPlayerInstancePool = exoPlayerInstancePool;
  }
}
