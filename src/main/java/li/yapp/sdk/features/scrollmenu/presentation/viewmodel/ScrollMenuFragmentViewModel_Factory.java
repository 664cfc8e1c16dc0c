/*
 * Builds ScrollMenuFragmentViewModel instances for injection from an Application and a
 * GetScrollMenuDataUseCase, each taken from its own provider.
 */
package li.yapp.sdk.features.scrollmenu.presentation.viewmodel;

import android.app.Application;

import javax.inject.Provider;

import li.yapp.sdk.features.scrollmenu.domain.usecase.GetScrollMenuDataUseCase;

public final class ScrollMenuFragmentViewModel_Factory implements Provider<ScrollMenuFragmentViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<GetScrollMenuDataUseCase> useCaseProvider;

  public ScrollMenuFragmentViewModel_Factory(Provider<Application> applicationProvider,
      Provider<GetScrollMenuDataUseCase> useCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ScrollMenuFragmentViewModel get() {
    // Both providers are queried on every get(), the application first and then the use case, so
    // each call yields a new view model.
    return newInstance(applicationProvider.get(), useCaseProvider.get());
  }

  public static ScrollMenuFragmentViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<GetScrollMenuDataUseCase> useCaseProvider) {
    return new ScrollMenuFragmentViewModel_Factory(applicationProvider, useCaseProvider);
  }

  /**
   * Direct constructor call for callers that already hold both dependencies; get() routes through
   * it as well.
   */
  public static ScrollMenuFragmentViewModel newInstance(Application application,
      GetScrollMenuDataUseCase useCase) {
    return new ScrollMenuFragmentViewModel(application, useCase);
  }
}
