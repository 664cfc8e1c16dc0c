package li.yapp.sdk.core.data;

/**
 * Builds an AppLaunchInfoRepository from a tab bar settings repository provider.
 */
public final class AppLaunchInfoRepository_Factory implements gm.a_2 {
  public final gm.a_2<TabBarSettingsRepository> tabBarSettingsRepositoryProvider;

  @Override
  public AppLaunchInfoRepository get() {
    // A new repository is made on every call. Sharing depends on how the provider is scoped.
    return newInstance(tabBarSettingsRepositoryProvider.get());
  }

  public AppLaunchInfoRepository_Factory(
      gm.a_2<TabBarSettingsRepository> tabBarSettingsRepositoryProvider) {
    this.tabBarSettingsRepositoryProvider = tabBarSettingsRepositoryProvider;
  }

  public static AppLaunchInfoRepository_Factory create(
      gm.a_2<TabBarSettingsRepository> tabBarSettingsRepositoryProvider) {
    return new AppLaunchInfoRepository_Factory(tabBarSettingsRepositoryProvider);
  }

  /**
   * Builds directly from a ready repository and skips the provider.
   */
  public static AppLaunchInfoRepository newInstance(
      TabBarSettingsRepository tabBarSettingsRepository) {
    return new AppLaunchInfoRepository(tabBarSettingsRepository);
  }
}
