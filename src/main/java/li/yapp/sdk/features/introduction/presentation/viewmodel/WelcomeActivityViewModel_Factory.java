package li.yapp.sdk.features.introduction.presentation.viewmodel;

import android.content.Context;

import gm.a_2;

import li.yapp.sdk.core.data.TabBarSettingsRepository;
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase;

/**
 * Builds a new WelcomeActivityViewModel on each get(), pulling its three dependencies from the
 * providers held here.
 */
public final class WelcomeActivityViewModel_Factory implements a_2<WelcomeActivityViewModel> {
  public final a_2<WelcomeUseCase> welcomeUseCaseProvider;

  public final a_2<TabBarSettingsRepository> tabBarSettingsRepositoryProvider;

  public final a_2<Context> contextProvider;

  public WelcomeActivityViewModel_Factory(a_2<WelcomeUseCase> welcomeUseCaseProvider,
      a_2<TabBarSettingsRepository> tabBarSettingsRepositoryProvider,
      a_2<Context> contextProvider) {
    this.welcomeUseCaseProvider = welcomeUseCaseProvider;
    this.tabBarSettingsRepositoryProvider = tabBarSettingsRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WelcomeActivityViewModel get() {
    // The providers are read in constructor order, and each one is asked for a value on every
    // call, so scoping is left to the providers.
    return newInstance(welcomeUseCaseProvider.get(), tabBarSettingsRepositoryProvider.get(), contextProvider.get());
  }

  public static WelcomeActivityViewModel_Factory create(
      a_2<WelcomeUseCase> welcomeUseCaseProvider,
      a_2<TabBarSettingsRepository> tabBarSettingsRepositoryProvider,
      a_2<Context> contextProvider) {
    return new WelcomeActivityViewModel_Factory(welcomeUseCaseProvider, tabBarSettingsRepositoryProvider, contextProvider);
  }

  /**
   * Static so callers holding the dependencies already can skip the providers.
   */
  public static WelcomeActivityViewModel newInstance(WelcomeUseCase welcomeUseCase,
      TabBarSettingsRepository tabBarSettingsRepository, Context context) {
    return new WelcomeActivityViewModel(welcomeUseCase, tabBarSettingsRepository, context);
  }
}
