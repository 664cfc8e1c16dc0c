package li.yapp.sdk.core.presentation.viewmodel;

import gm.a_2;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.core.data.NavigationSettingsRepository;

/**
 * Builds a YLMoreViewModel from the application and navigation settings providers.
 */
public final class YLMoreViewModel_Factory implements a_2 {
  public final a_2<BaseApplication> applicationProvider;

  public final a_2<NavigationSettingsRepository> navigationSettingsRepositoryProvider;

  public YLMoreViewModel_Factory(a_2<BaseApplication> applicationProvider,
      a_2<NavigationSettingsRepository> navigationSettingsRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.navigationSettingsRepositoryProvider = navigationSettingsRepositoryProvider;
  }

  @Override
  public YLMoreViewModel get() {
    // Both providers are asked on every call, so each get() builds a new view model.
    return newInstance(applicationProvider.get(), navigationSettingsRepositoryProvider.get());
  }

  public static YLMoreViewModel_Factory create(a_2<BaseApplication> applicationProvider,
      a_2<NavigationSettingsRepository> navigationSettingsRepositoryProvider) {
    return new YLMoreViewModel_Factory(applicationProvider, navigationSettingsRepositoryProvider);
  }

  /**
   * Static so callers holding concrete dependencies can build the view model without providers.
   */
  public static YLMoreViewModel newInstance(BaseApplication application,
      NavigationSettingsRepository navigationSettingsRepository) {
    return new YLMoreViewModel(application, navigationSettingsRepository);
  }
}
