/*
 * Builds NavigationSettingsRepository for injection: get() resolves a TabBarSettingsRepository and
 * a CoroutineScope from the two providers, in that order, and newInstance forwards them to the
 * constructor.
 */
package li.yapp.sdk.core.data;

import kotlinx.coroutines.CoroutineScope;
import javax.inject.Provider;

/**
 * Builds NavigationSettingsRepository from the tab bar settings repository and a scope.
 */
public final class NavigationSettingsRepository_Factory implements Provider {
  public final Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider;

  /**
   * Provider for the CoroutineScope handed to the repository as its second constructor argument.
   */
  public final Provider<CoroutineScope> dataSourceProvider;

  @Override
  public NavigationSettingsRepository get() {
    // A new repository is built on each call; whether several of them share one tab bar repository
    // or scope is decided by the providers' bindings.
    return newInstance(tabBarSettingsRepositoryProvider.get(), dataSourceProvider.get());
  }

  public NavigationSettingsRepository_Factory(
      Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider,
      Provider<CoroutineScope> dataSourceProvider) {
    this.tabBarSettingsRepositoryProvider = tabBarSettingsRepositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static NavigationSettingsRepository_Factory create(
      Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider,
      Provider<CoroutineScope> dataSourceProvider) {
    return new NavigationSettingsRepository_Factory(tabBarSettingsRepositoryProvider, dataSourceProvider);
  }

  public static NavigationSettingsRepository newInstance(
      TabBarSettingsRepository tabBarSettingsRepository, CoroutineScope dataSource) {
    return new NavigationSettingsRepository(tabBarSettingsRepository, dataSource);
  }
}
