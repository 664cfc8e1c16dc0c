/*
 * Supplies AppLaunchInfoRepository to the injector from a single dependency: get() reads the
 * TabBarSettingsRepository provider once per call and hands the result to newInstance, which
 * invokes the constructor.
 */
package li.yapp.sdk.core.data;

import javax.inject.Provider;

public final class AppLaunchInfoRepository_Factory implements Provider {
  public final Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider;

  @Override
  public AppLaunchInfoRepository get() {
    // No caching happens here, so each get() yields a separate repository object.
    return newInstance(tabBarSettingsRepositoryProvider.get());
  }

  public AppLaunchInfoRepository_Factory(
      Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider) {
    this.tabBarSettingsRepositoryProvider = tabBarSettingsRepositoryProvider;
  }

  public static AppLaunchInfoRepository_Factory create(
      Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider) {
    return new AppLaunchInfoRepository_Factory(tabBarSettingsRepositoryProvider);
  }

  public static AppLaunchInfoRepository newInstance(
      TabBarSettingsRepository tabBarSettingsRepository) {
    return new AppLaunchInfoRepository(tabBarSettingsRepository);
  }
}
