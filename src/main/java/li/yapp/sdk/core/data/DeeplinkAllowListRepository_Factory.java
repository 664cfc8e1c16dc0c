package li.yapp.sdk.core.data;

import lo.e0_2;

/**
 * Builds DeeplinkAllowListRepository from the tab bar settings repository and an e0_2 source.
 */
public final class DeeplinkAllowListRepository_Factory implements gm.a_2 {
  public final gm.a_2<TabBarSettingsRepository> tabBarSettingsRepositoryProvider;

  public final gm.a_2<e0_2> dataSourceProvider;

  @Override
  public DeeplinkAllowListRepository get() {
    // Both providers are asked again on each call, in constructor order.
    return newInstance(tabBarSettingsRepositoryProvider.get(), dataSourceProvider.get());
  }

  public DeeplinkAllowListRepository_Factory(
      gm.a_2<TabBarSettingsRepository> tabBarSettingsRepositoryProvider,
      gm.a_2<e0_2> dataSourceProvider) {
    this.tabBarSettingsRepositoryProvider = tabBarSettingsRepositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static DeeplinkAllowListRepository_Factory create(
      gm.a_2<TabBarSettingsRepository> tabBarSettingsRepositoryProvider,
      gm.a_2<e0_2> dataSourceProvider) {
    return new DeeplinkAllowListRepository_Factory(tabBarSettingsRepositoryProvider, dataSourceProvider);
  }

  /**
   * Builds directly from ready values and skips the providers.
   */
  public static DeeplinkAllowListRepository newInstance(
      TabBarSettingsRepository tabBarSettingsRepository, e0_2 dataSource) {
    return new DeeplinkAllowListRepository(tabBarSettingsRepository, dataSource);
  }
}
