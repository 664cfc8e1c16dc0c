package li.yapp.sdk.features.introduction.presentation.viewmodel;

import android.app.Application;

import gm.a_2;

import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase;
import li.yapp.sdk.support.YLTangerine;

/**
 * Builds a new WelcomeWebViewModel on each get(), taking a use case, a YLTangerine and the
 * Application from the providers.
 */
public final class WelcomeWebViewModel_Factory implements a_2<WelcomeWebViewModel> {
  public final a_2<WelcomeUseCase> welcomeUseCaseProvider;

  public final a_2<YLTangerine> tangerineProvider;

  public final a_2<Application> applicationProvider;

  public WelcomeWebViewModel_Factory(a_2<WelcomeUseCase> welcomeUseCaseProvider,
      a_2<YLTangerine> tangerineProvider, a_2<Application> applicationProvider) {
    this.welcomeUseCaseProvider = welcomeUseCaseProvider;
    this.tangerineProvider = tangerineProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WelcomeWebViewModel get() {
    // Each provider is asked for a value on every call, so this factory adds no caching of its
    // own.
    return newInstance(welcomeUseCaseProvider.get(), tangerineProvider.get(), applicationProvider.get());
  }

  public static WelcomeWebViewModel_Factory create(
      a_2<WelcomeUseCase> welcomeUseCaseProvider, a_2<YLTangerine> tangerineProvider,
      a_2<Application> applicationProvider) {
    return new WelcomeWebViewModel_Factory(welcomeUseCaseProvider, tangerineProvider, applicationProvider);
  }

  /**
   * Static so code that already holds the dependencies can build the view model without providers.
   */
  public static WelcomeWebViewModel newInstance(WelcomeUseCase welcomeUseCase,
      YLTangerine tangerine, Application application) {
    return new WelcomeWebViewModel(welcomeUseCase, tangerine, application);
  }
}
