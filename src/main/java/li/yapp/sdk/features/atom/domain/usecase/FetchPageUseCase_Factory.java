/*
 * Supplies FetchPageUseCase instances to dependency injection, building each one around an
 * AtomPageRepository taken from the held provider. newInstance builds one from a repository the
 * caller already holds.
 */
package li.yapp.sdk.features.atom.domain.usecase;

import li.yapp.sdk.features.atom.data.AtomPageRepository;

import javax.inject.Provider;

public final class FetchPageUseCase_Factory implements Provider<FetchPageUseCase> {
  public final Provider<AtomPageRepository> repositoryProvider;

  public FetchPageUseCase_Factory(Provider<AtomPageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchPageUseCase get() {
    // Each call asks the provider for a repository and builds a new use case, so this factory
    // caches nothing itself.
    return newInstance(repositoryProvider.get());
  }

  public static FetchPageUseCase_Factory create(Provider<AtomPageRepository> repositoryProvider) {
    return new FetchPageUseCase_Factory(repositoryProvider);
  }

  public static FetchPageUseCase newInstance(AtomPageRepository repository) {
    return new FetchPageUseCase(repository);
  }
}
