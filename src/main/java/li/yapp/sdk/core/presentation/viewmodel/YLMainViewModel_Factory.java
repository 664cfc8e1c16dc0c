package li.yapp.sdk.core.presentation.viewmodel;

import android.app.Application;

import gm.a_2;

import li.yapp.sdk.core.data.MemberIdSyncRepository;
import li.yapp.sdk.core.data.NavigationSettingsRepository;
import li.yapp.sdk.core.data.TabBarSettingsRepository;
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.domain.usecase.YLMainUseCase;

/**
 * Builds a YLMainViewModel from six providers, leaving how long each dependency lives to whoever
 * supplies the providers.
 */
public final class YLMainViewModel_Factory implements a_2 {
  public final a_2<Application> applicationProvider;

  public final a_2<YLMainUseCase> ylMainUseCaseProvider;

  public final a_2<TabBarSettingsRepository> tabBarSettingsRepositoryProvider;

  public final a_2<MemberIdSyncRepository> memberIdSyncRepositoryProvider;

  public final a_2<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider;

  public final a_2<NavigationSettingsRepository> navigationSettingsRepositoryProvider;

  /**
   * Providers are stored, not resolved, so nothing is created until get() runs.
   */
  public YLMainViewModel_Factory(a_2<Application> applicationProvider,
      a_2<YLMainUseCase> ylMainUseCaseProvider,
      a_2<TabBarSettingsRepository> tabBarSettingsRepositoryProvider,
      a_2<MemberIdSyncRepository> memberIdSyncRepositoryProvider,
      a_2<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider,
      a_2<NavigationSettingsRepository> navigationSettingsRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.ylMainUseCaseProvider = ylMainUseCaseProvider;
    this.tabBarSettingsRepositoryProvider = tabBarSettingsRepositoryProvider;
    this.memberIdSyncRepositoryProvider = memberIdSyncRepositoryProvider;
    this.designSettingsUseCaseProvider = designSettingsUseCaseProvider;
    this.navigationSettingsRepositoryProvider = navigationSettingsRepositoryProvider;
  }

  @Override
  public YLMainViewModel get() {
    // All six dependencies are fetched on every call, so each get() builds a new view model;
    // arguments must stay in the constructor's order.
    return newInstance(applicationProvider.get(), ylMainUseCaseProvider.get(), tabBarSettingsRepositoryProvider.get(), memberIdSyncRepositoryProvider.get(), designSettingsUseCaseProvider.get(), navigationSettingsRepositoryProvider.get());
  }

  public static YLMainViewModel_Factory create(a_2<Application> applicationProvider,
      a_2<YLMainUseCase> ylMainUseCaseProvider,
      a_2<TabBarSettingsRepository> tabBarSettingsRepositoryProvider,
      a_2<MemberIdSyncRepository> memberIdSyncRepositoryProvider,
      a_2<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider,
      a_2<NavigationSettingsRepository> navigationSettingsRepositoryProvider) {
    return new YLMainViewModel_Factory(applicationProvider, ylMainUseCaseProvider, tabBarSettingsRepositoryProvider, memberIdSyncRepositoryProvider, designSettingsUseCaseProvider, navigationSettingsRepositoryProvider);
  }

  /**
   * Static so callers holding concrete dependencies can build the view model without providers.
   */
  public static YLMainViewModel newInstance(Application application, YLMainUseCase ylMainUseCase,
      TabBarSettingsRepository tabBarSettingsRepository,
      MemberIdSyncRepository memberIdSyncRepository,
      GetApplicationDesignSettingsUseCase designSettingsUseCase,
      NavigationSettingsRepository navigationSettingsRepository) {
    return new YLMainViewModel(application, ylMainUseCase, tabBarSettingsRepository, memberIdSyncRepository, designSettingsUseCase, navigationSettingsRepository);
  }
}
