/*
 * Creates YLMoreViewModel from an application provider and a navigation settings provider. get
 * resolves both, application first, and hands them to newInstance, which calls the constructor, so
 * each get yields a new view model.
 */
package li.yapp.sdk.core.presentation.viewmodel;

import javax.inject.Provider;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.core.data.NavigationSettingsRepository;

public final class YLMoreViewModel_Factory implements Provider {
  public final Provider<BaseApplication> applicationProvider;

  public final Provider<NavigationSettingsRepository> navigationSettingsRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public YLMoreViewModel_Factory(Provider<BaseApplication> applicationProvider,
      Provider<NavigationSettingsRepository> navigationSettingsRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.navigationSettingsRepositoryProvider = navigationSettingsRepositoryProvider;
  }

  @Override
  public YLMoreViewModel get() {
    return newInstance(applicationProvider.get(), navigationSettingsRepositoryProvider.get());
  }

  public static YLMoreViewModel_Factory create(Provider<BaseApplication> applicationProvider,
      Provider<NavigationSettingsRepository> navigationSettingsRepositoryProvider) {
    return new YLMoreViewModel_Factory(applicationProvider, navigationSettingsRepositoryProvider);
  }

  /**
   * Lets callers that already hold both objects build the view model without providers.
   */
  public static YLMoreViewModel newInstance(BaseApplication application,
      NavigationSettingsRepository navigationSettingsRepository) {
    return new YLMoreViewModel(application, navigationSettingsRepository);
  }
}
