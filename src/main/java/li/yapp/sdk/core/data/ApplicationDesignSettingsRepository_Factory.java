/*
 * Wires ApplicationDesignSettingsRepository for injection: get() resolves the tab bar settings
 * repository and a CoroutineScope from the two providers, then newInstance passes them to the
 * constructor in that order.
 */
package li.yapp.sdk.core.data;

import kotlinx.coroutines.CoroutineScope;
import javax.inject.Provider;

/**
 * Builds ApplicationDesignSettingsRepository from the tab bar settings repository and a scope
 * source.
 */
public final class ApplicationDesignSettingsRepository_Factory implements Provider {
  public final Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider;

  /**
   * Provider for the CoroutineScope passed as the repository's second constructor argument.
   */
  public final Provider<CoroutineScope> dataSourceProvider;

  @Override
  public ApplicationDesignSettingsRepository get() {
    // The tab bar repository is resolved before the scope, and each call builds a new design
    // settings repository.
    return newInstance(tabBarSettingsRepositoryProvider.get(), dataSourceProvider.get());
  }

  public ApplicationDesignSettingsRepository_Factory(
      Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider,
      Provider<CoroutineScope> dataSourceProvider) {
    this.tabBarSettingsRepositoryProvider = tabBarSettingsRepositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static ApplicationDesignSettingsRepository_Factory create(
      Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider,
      Provider<CoroutineScope> dataSourceProvider) {
    return new ApplicationDesignSettingsRepository_Factory(tabBarSettingsRepositoryProvider, dataSourceProvider);
  }

  public static ApplicationDesignSettingsRepository newInstance(
      TabBarSettingsRepository tabBarSettingsRepository, CoroutineScope dataSource) {
    return new ApplicationDesignSettingsRepository(tabBarSettingsRepository, dataSource);
  }
}
