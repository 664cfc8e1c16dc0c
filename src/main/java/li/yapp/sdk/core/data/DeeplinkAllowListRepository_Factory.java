/*
 * Builds DeeplinkAllowListRepository for injection: get() resolves a TabBarSettingsRepository and
 * a CoroutineScope from the stored providers, and newInstance passes both to the constructor, tab
 * bar repository first.
 */
package li.yapp.sdk.core.data;

import kotlinx.coroutines.CoroutineScope;
import javax.inject.Provider;

/**
 * Builds DeeplinkAllowListRepository from the tab bar settings repository and a scope.
 */
public final class DeeplinkAllowListRepository_Factory implements Provider {
  public final Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider;

  public final Provider<CoroutineScope> dataSourceProvider;

  @Override
  public DeeplinkAllowListRepository get() {
    // Each call resolves both providers anew and returns a separate repository. Whether the
    // underlying repository or scope is shared depends only on how those providers are bound.
    return newInstance(tabBarSettingsRepositoryProvider.get(), dataSourceProvider.get());
  }

  public DeeplinkAllowListRepository_Factory(
      Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider,
      Provider<CoroutineScope> dataSourceProvider) {
    this.tabBarSettingsRepositoryProvider = tabBarSettingsRepositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public static DeeplinkAllowListRepository_Factory create(
      Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider,
      Provider<CoroutineScope> dataSourceProvider) {
    return new DeeplinkAllowListRepository_Factory(tabBarSettingsRepositoryProvider, dataSourceProvider);
  }

  public static DeeplinkAllowListRepository newInstance(
      TabBarSettingsRepository tabBarSettingsRepository, CoroutineScope dataSource) {
    return new DeeplinkAllowListRepository(tabBarSettingsRepository, dataSource);
  }
}
