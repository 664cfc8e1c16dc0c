/*
 * Creates WelcomeActivityViewModel instances for Dagger. get() pulls a WelcomeUseCase, a
 * TabBarSettingsRepository and a Context from the three stored providers, in that order, and hands
 * them to newInstance, which calls the constructor. create builds a factory from providers.
 * newInstance can be called directly when the dependencies are already at hand.
 */
package li.yapp.sdk.features.introduction.presentation.viewmodel;

import android.content.Context;

import javax.inject.Provider;

import li.yapp.sdk.core.data.TabBarSettingsRepository;
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase;

public final class WelcomeActivityViewModel_Factory implements Provider<WelcomeActivityViewModel> {
  public final Provider<WelcomeUseCase> welcomeUseCaseProvider;

  public final Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider;

  public final Provider<Context> contextProvider;

  public WelcomeActivityViewModel_Factory(Provider<WelcomeUseCase> welcomeUseCaseProvider,
      Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider,
      Provider<Context> contextProvider) {
    this.welcomeUseCaseProvider = welcomeUseCaseProvider;
    this.tabBarSettingsRepositoryProvider = tabBarSettingsRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WelcomeActivityViewModel get() {
    // Each call asks all three providers again and constructs a new view model. Whether the
    // dependencies themselves are shared between view models depends on how the providers are
    // scoped.
    return newInstance(welcomeUseCaseProvider.get(), tabBarSettingsRepositoryProvider.get(), contextProvider.get());
  }

  public static WelcomeActivityViewModel_Factory create(
      Provider<WelcomeUseCase> welcomeUseCaseProvider,
      Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider,
      Provider<Context> contextProvider) {
    return new WelcomeActivityViewModel_Factory(welcomeUseCaseProvider, tabBarSettingsRepositoryProvider, contextProvider);
  }

  public static WelcomeActivityViewModel newInstance(WelcomeUseCase welcomeUseCase,
      TabBarSettingsRepository tabBarSettingsRepository, Context context) {
    return new WelcomeActivityViewModel(welcomeUseCase, tabBarSettingsRepository, context);
  }
}
