/*
 * Dagger members injector that fills YLFreeLayoutDialog's searchBarHistoryRepository and
 * exoPlayerInstancePool fields. injectMembers takes one value from each provider per call and
 * writes it through the static setters. The setters can also be called on their own to set a
 * single field.
 */
package li.yapp.sdk.features.freelayout.view.dialog;

import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool;
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class YLFreeLayoutDialog_MembersInjector implements MembersInjector<YLFreeLayoutDialog> {
  /**
   * get is called once per injectMembers call; whether it returns a shared instance depends on the
   * binding behind it.
   */
  public final Provider<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider;

  public final Provider<ExoPlayerInstancePool> exoPlayerInstancePoolProvider;

  public YLFreeLayoutDialog_MembersInjector(
      Provider<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider,
      Provider<ExoPlayerInstancePool> exoPlayerInstancePoolProvider) {
    this.searchBarHistoryRepositoryProvider = searchBarHistoryRepositoryProvider;
    this.exoPlayerInstancePoolProvider = exoPlayerInstancePoolProvider;
  }

  /**
   * The providers are only stored here and are not read until injectMembers runs.
   */
  public static MembersInjector<YLFreeLayoutDialog> create(
      Provider<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider,
      Provider<ExoPlayerInstancePool> exoPlayerInstancePoolProvider) {
    return new YLFreeLayoutDialog_MembersInjector(searchBarHistoryRepositoryProvider, exoPlayerInstancePoolProvider);
  }

  public static void injectSearchBarHistoryRepository(YLFreeLayoutDialog instance,
      SearchBarHistoryRepository searchBarHistoryRepository) {
    instance.searchBarHistoryRepository = searchBarHistoryRepository;
  }

  public static void injectExoPlayerInstancePool(YLFreeLayoutDialog instance,
      ExoPlayerInstancePool exoPlayerInstancePool) {
    instance.exoPlayerInstancePool = exoPlayerInstancePool;
  }

  @Override
  public void injectMembers(YLFreeLayoutDialog instance) {
    // The repository is set first, then the pool. If a provider throws, the later field stays
    // unset.
    injectSearchBarHistoryRepository(instance, searchBarHistoryRepositoryProvider.get());
    injectExoPlayerInstancePool(instance, exoPlayerInstancePoolProvider.get());
  }
}
