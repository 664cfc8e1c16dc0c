/*
 * Builds a LegalUseCase around a LegalRepository taken from repositoryProvider. create and the
 * constructor only store the provider.
 */
package li.yapp.sdk.features.legal.domain.usecase;

import javax.inject.Provider;

import li.yapp.sdk.features.legal.data.LegalRepository;

public final class LegalUseCase_Factory implements Provider<LegalUseCase> {
  public final Provider<LegalRepository> repositoryProvider;

  public LegalUseCase_Factory(Provider<LegalRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LegalUseCase get() {
    // The repository is resolved on every call, and each call constructs a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static LegalUseCase_Factory create(Provider<LegalRepository> repositoryProvider) {
    return new LegalUseCase_Factory(repositoryProvider);
  }

  public static LegalUseCase newInstance(LegalRepository repository) {
    return new LegalUseCase(repository);
  }
}
