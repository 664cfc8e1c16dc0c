/*
 * Produces a YLPhotoUseCase on each get: it pulls one YLPhotoRepository from the wrapped provider
 * and passes it to newInstance, which calls the use case's constructor. create wraps a provider,
 * and newInstance builds directly from a repository already in hand.
 */
package li.yapp.sdk.features.photo.domain.usecase;

import javax.inject.Provider;

import li.yapp.sdk.features.photo.data.YLPhotoRepository;

public final class YLPhotoUseCase_Factory implements Provider {
  public final Provider<YLPhotoRepository> repositoryProvider;

  public YLPhotoUseCase_Factory(Provider<YLPhotoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public YLPhotoUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static YLPhotoUseCase_Factory create(Provider<YLPhotoRepository> repositoryProvider) {
    return new YLPhotoUseCase_Factory(repositoryProvider);
  }

  public static YLPhotoUseCase newInstance(YLPhotoRepository repository) {
    return new YLPhotoUseCase(repository);
  }
}
