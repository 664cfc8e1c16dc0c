package li.yapp.sdk.core.data;

import lo.e0_2;

/**
 * Builds ApplicationDesignSettingsRepository from the tab bar settings repository and an e0_2
 * source.
 */
public final class ApplicationDesignSettingsRepository_Factory implements gm.a_2 {
  public final gm.a_2<TabBarSettingsRepository> tabBarSettingsRepositoryProvider;

  public final gm.a_2<e0_2> dataSourceProvider;

  @Override
  public ApplicationDesignSettingsRepository get() {
    // Both providers are asked again on each call, in constructor order.
    return newInstance(tabBarSettingsRepositoryProvider.get(), dataSourceProvider.get());
  }

  public ApplicationDesignSettingsRepository_Factory(
      gm.a_2<TabBarSettingsRepository> tabBarSettingsRepositoryProvider,
      gm.a_2<e0_2> dataSourceProvider) {
    this.tabBarSettingsRepositoryProvider = tabBarSettingsRepositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static ApplicationDesignSettingsRepository_Factory create(
      gm.a_2<TabBarSettingsRepository> tabBarSettingsRepositoryProvider,
      gm.a_2<e0_2> dataSourceProvider) {
    return new ApplicationDesignSettingsRepository_Factory(tabBarSettingsRepositoryProvider, dataSourceProvider);
  }

  /**
   * Builds directly from ready values and skips the providers.
   */
  public static ApplicationDesignSettingsRepository newInstance(
      TabBarSettingsRepository tabBarSettingsRepository, e0_2 dataSource) {
    return new ApplicationDesignSettingsRepository(tabBarSettingsRepository, dataSource);
  }
}
