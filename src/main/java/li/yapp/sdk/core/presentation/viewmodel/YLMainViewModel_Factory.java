/*
 * Builds YLMainViewModel instances from six providers held since construction. get asks each
 * provider for a value and passes the values, in constructor order, to newInstance, which calls
 * the view model constructor. create is a static equivalent of the constructor. Each get returns a
 * new view model.
 */
package li.yapp.sdk.core.presentation.viewmodel;

import android.app.Application;

import javax.inject.Provider;

import li.yapp.sdk.core.data.MemberIdSyncRepository;
import li.yapp.sdk.core.data.NavigationSettingsRepository;
import li.yapp.sdk.core.data.TabBarSettingsRepository;
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.domain.usecase.YLMainUseCase;

/**
 * Raw Provider type; get narrows its return to YLMainViewModel, which Java allows as a covariant
 * override.
 */
public final class YLMainViewModel_Factory implements Provider {
  public final Provider<Application> applicationProvider;

  public final Provider<YLMainUseCase> ylMainUseCaseProvider;

  public final Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider;

  public final Provider<MemberIdSyncRepository> memberIdSyncRepositoryProvider;

  public final Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider;

  public final Provider<NavigationSettingsRepository> navigationSettingsRepositoryProvider;

  /**
   * The providers are only stored here, and none is called until get, so building the factory
   * resolves no dependency.
   */
  public YLMainViewModel_Factory(Provider<Application> applicationProvider,
      Provider<YLMainUseCase> ylMainUseCaseProvider,
      Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider,
      Provider<MemberIdSyncRepository> memberIdSyncRepositoryProvider,
      Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider,
      Provider<NavigationSettingsRepository> navigationSettingsRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.ylMainUseCaseProvider = ylMainUseCaseProvider;
    this.tabBarSettingsRepositoryProvider = tabBarSettingsRepositoryProvider;
    this.memberIdSyncRepositoryProvider = memberIdSyncRepositoryProvider;
    this.designSettingsUseCaseProvider = designSettingsUseCaseProvider;
    this.navigationSettingsRepositoryProvider = navigationSettingsRepositoryProvider;
  }

  @Override
  public YLMainViewModel get() {
    // Arguments are evaluated left to right, application first and navigation settings last. An
    // exception from any provider stops construction, and the providers after it are not called.
    return newInstance(applicationProvider.get(), ylMainUseCaseProvider.get(), tabBarSettingsRepositoryProvider.get(), memberIdSyncRepositoryProvider.get(), designSettingsUseCaseProvider.get(), navigationSettingsRepositoryProvider.get());
  }

  /**
   * Same as the constructor, exposed as a static entry point.
   */
  public static YLMainViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<YLMainUseCase> ylMainUseCaseProvider,
      Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider,
      Provider<MemberIdSyncRepository> memberIdSyncRepositoryProvider,
      Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider,
      Provider<NavigationSettingsRepository> navigationSettingsRepositoryProvider) {
    return new YLMainViewModel_Factory(applicationProvider, ylMainUseCaseProvider, tabBarSettingsRepositoryProvider, memberIdSyncRepositoryProvider, designSettingsUseCaseProvider, navigationSettingsRepositoryProvider);
  }

  /**
   * Skips providers entirely; callers pass already resolved objects, in the same order as the
   * YLMainViewModel constructor.
   */
  public static YLMainViewModel newInstance(Application application, YLMainUseCase ylMainUseCase,
      TabBarSettingsRepository tabBarSettingsRepository,
      MemberIdSyncRepository memberIdSyncRepository,
      GetApplicationDesignSettingsUseCase designSettingsUseCase,
      NavigationSettingsRepository navigationSettingsRepository) {
    return new YLMainViewModel(application, ylMainUseCase, tabBarSettingsRepository, memberIdSyncRepository, designSettingsUseCase, navigationSettingsRepository);
  }
}
