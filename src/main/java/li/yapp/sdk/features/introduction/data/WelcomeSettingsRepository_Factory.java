/*
 * Dagger provider that builds a new WelcomeSettingsRepository on each get call, taking its
 * TabBarSettingsRepository from the stored provider.
 */
package li.yapp.sdk.features.introduction.data;

import javax.inject.Provider;

import li.yapp.sdk.core.data.TabBarSettingsRepository;

public final class WelcomeSettingsRepository_Factory implements Provider<WelcomeSettingsRepository> {
  public final Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider;

  public WelcomeSettingsRepository_Factory(
      Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider) {
    this.tabBarSettingsRepositoryProvider = tabBarSettingsRepositoryProvider;
  }

  @Override
  public WelcomeSettingsRepository get() {
    // The dependency is fetched at call time, so each get asks the provider again instead of
    // reusing an earlier value.
    return newInstance(tabBarSettingsRepositoryProvider.get());
  }

  public static WelcomeSettingsRepository_Factory create(
      Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider) {
    return new WelcomeSettingsRepository_Factory(tabBarSettingsRepositoryProvider);
  }

  public static WelcomeSettingsRepository newInstance(
      TabBarSettingsRepository tabBarSettingsRepository) {
    return new WelcomeSettingsRepository(tabBarSettingsRepository);
  }
}
