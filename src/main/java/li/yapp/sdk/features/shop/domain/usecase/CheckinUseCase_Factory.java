/*
 * Provides CheckinUseCase objects: get takes a CheckinRepository from repositoryProvider and
 * passes it to newInstance, which builds a new use case on each call. Whether the repository is
 * shared between use cases depends on the provider given to create.
 */
package li.yapp.sdk.features.shop.domain.usecase;

import li.yapp.sdk.features.shop.data.CheckinRepository;

import javax.inject.Provider;

public final class CheckinUseCase_Factory implements Provider<CheckinUseCase> {
  public final Provider<CheckinRepository> repositoryProvider;

  public CheckinUseCase_Factory(Provider<CheckinRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckinUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CheckinUseCase_Factory create(Provider<CheckinRepository> repositoryProvider) {
    return new CheckinUseCase_Factory(repositoryProvider);
  }

  public static CheckinUseCase newInstance(CheckinRepository repository) {
    return new CheckinUseCase(repository);
  }
}
