/*
 * Builds YLMusicViewModel instances from two injected providers. get() pulls an Application and a
 * YLMusicUseCase from them on every call and passes both to newInstance, which calls the
 * constructor directly. create only stores the providers, and newInstance can be used on its own
 * when both dependencies are already in hand.
 */
package li.yapp.sdk.features.music.presentation.viewmodel;

import android.app.Application;

import javax.inject.Provider;

import li.yapp.sdk.features.music.domain.usecase.YLMusicUseCase;

public final class YLMusicViewModel_Factory implements Provider<YLMusicViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<li.yapp.sdk.features.music.domain.usecase.YLMusicUseCase> useCaseProvider;

  public YLMusicViewModel_Factory(Provider<Application> applicationProvider,
      Provider<li.yapp.sdk.features.music.domain.usecase.YLMusicUseCase> useCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public YLMusicViewModel get() {
    // Both providers are asked on each call, so whether successive view models share one use case
    // depends on how that provider is scoped.
    return newInstance(applicationProvider.get(), useCaseProvider.get());
  }

  public static YLMusicViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<li.yapp.sdk.features.music.domain.usecase.YLMusicUseCase> useCaseProvider) {
    return new YLMusicViewModel_Factory(applicationProvider, useCaseProvider);
  }

  public static YLMusicViewModel newInstance(Application application,
      li.yapp.sdk.features.music.domain.usecase.YLMusicUseCase useCase) {
    return new YLMusicViewModel(application, useCase);
  }
}
