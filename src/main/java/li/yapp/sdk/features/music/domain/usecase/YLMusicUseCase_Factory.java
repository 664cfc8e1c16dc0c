/*
 * Builds YLMusicUseCase instances for dependency injection. It holds providers for the application
 * and the music repository. On each get() it asks both providers for their current values and
 * passes them to the use case constructor. The static create() wraps two providers in a factory,
 * and newInstance() builds a use case from concrete values without going through any provider.
 */
package li.yapp.sdk.features.music.domain.usecase;

import javax.inject.Provider;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.features.music.data.YLMusicRepository;

public final class YLMusicUseCase_Factory implements Provider<YLMusicUseCase> {
  public final Provider<BaseApplication> applicationProvider;

  public final Provider<YLMusicRepository> repositoryProvider;

  public YLMusicUseCase_Factory(Provider<BaseApplication> applicationProvider,
      Provider<YLMusicRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public YLMusicUseCase get() {
    // Both providers are queried on every call, the application first and then the repository, and
    // newInstance always constructs, so each get() returns a new use case.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static YLMusicUseCase_Factory create(Provider<BaseApplication> applicationProvider,
      Provider<YLMusicRepository> repositoryProvider) {
    return new YLMusicUseCase_Factory(applicationProvider, repositoryProvider);
  }

  public static YLMusicUseCase newInstance(BaseApplication application,
      YLMusicRepository repository) {
    return new YLMusicUseCase(application, repository);
  }
}
