/*
 * Dagger provider for WelcomeUseCase. get fetches the application, default manager, permission
 * repository and welcome settings repository from their providers and passes them to the
 * constructor, building a new use case on each call. create wraps the four providers, while
 * newInstance takes instances that are already built.
 */
package li.yapp.sdk.features.introduction.domain.usecase;

import javax.inject.Provider;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.data.PermissionRepository;
import li.yapp.sdk.features.introduction.data.WelcomeSettingsRepository;

public final class WelcomeUseCase_Factory implements Provider<WelcomeUseCase> {
  public final Provider<BaseApplication> applicationProvider;

  public final Provider<YLDefaultManager> defaultManagerProvider;

  public final Provider<PermissionRepository> permissionRepositoryProvider;

  public final Provider<WelcomeSettingsRepository> welcomeSettingsRepositoryProvider;

  public WelcomeUseCase_Factory(Provider<BaseApplication> applicationProvider,
      Provider<YLDefaultManager> defaultManagerProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<WelcomeSettingsRepository> welcomeSettingsRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.defaultManagerProvider = defaultManagerProvider;
    this.permissionRepositoryProvider = permissionRepositoryProvider;
    this.welcomeSettingsRepositoryProvider = welcomeSettingsRepositoryProvider;
  }

  @Override
  public WelcomeUseCase get() {
    // Providers are read left to right in constructor order. If one throws, no use case is built
    // and the providers after it are not asked.
    return newInstance(applicationProvider.get(), defaultManagerProvider.get(), permissionRepositoryProvider.get(), welcomeSettingsRepositoryProvider.get());
  }

  public static WelcomeUseCase_Factory create(Provider<BaseApplication> applicationProvider,
      Provider<YLDefaultManager> defaultManagerProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<WelcomeSettingsRepository> welcomeSettingsRepositoryProvider) {
    return new WelcomeUseCase_Factory(applicationProvider, defaultManagerProvider, permissionRepositoryProvider, welcomeSettingsRepositoryProvider);
  }

  /**
   * Lets callers that already hold all four dependencies build the use case without providers; get
   * delegates here.
   */
  public static WelcomeUseCase newInstance(BaseApplication application,
      YLDefaultManager defaultManager, PermissionRepository permissionRepository,
      WelcomeSettingsRepository welcomeSettingsRepository) {
    return new WelcomeUseCase(application, defaultManager, permissionRepository, welcomeSettingsRepository);
  }
}
