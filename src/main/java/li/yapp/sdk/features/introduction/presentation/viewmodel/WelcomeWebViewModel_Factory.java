/*
 * Creates WelcomeWebViewModel instances for Dagger from three providers: a WelcomeUseCase, a
 * YLTangerine and the Application. create only stores the providers and resolves nothing, and
 * newInstance calls the constructor with already resolved values.
 */
package li.yapp.sdk.features.introduction.presentation.viewmodel;

import android.app.Application;

import javax.inject.Provider;

import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase;
import li.yapp.sdk.support.YLTangerine;

public final class WelcomeWebViewModel_Factory implements Provider<WelcomeWebViewModel> {
  public final Provider<WelcomeUseCase> welcomeUseCaseProvider;

  public final Provider<YLTangerine> tangerineProvider;

  public final Provider<Application> applicationProvider;

  public WelcomeWebViewModel_Factory(Provider<WelcomeUseCase> welcomeUseCaseProvider,
      Provider<YLTangerine> tangerineProvider, Provider<Application> applicationProvider) {
    this.welcomeUseCaseProvider = welcomeUseCaseProvider;
    this.tangerineProvider = tangerineProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WelcomeWebViewModel get() {
    // Providers are read left to right on every call, so each get() resolves all three again and
    // returns a new view model.
    return newInstance(welcomeUseCaseProvider.get(), tangerineProvider.get(), applicationProvider.get());
  }

  public static WelcomeWebViewModel_Factory create(
      Provider<WelcomeUseCase> welcomeUseCaseProvider, Provider<YLTangerine> tangerineProvider,
      Provider<Application> applicationProvider) {
    return new WelcomeWebViewModel_Factory(welcomeUseCaseProvider, tangerineProvider, applicationProvider);
  }

  public static WelcomeWebViewModel newInstance(WelcomeUseCase welcomeUseCase,
      YLTangerine tangerine, Application application) {
    return new WelcomeWebViewModel(welcomeUseCase, tangerine, application);
  }
}
