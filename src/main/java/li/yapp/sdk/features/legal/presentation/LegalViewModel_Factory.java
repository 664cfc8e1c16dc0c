/*
 * Builds a LegalViewModel from a LegalUseCase. get() resolves useCaseProvider on each call and
 * constructs a new view model through newInstance, and create wraps a provider in a new factory.
 */
package li.yapp.sdk.features.legal.presentation;

import javax.inject.Provider;

import li.yapp.sdk.features.legal.domain.usecase.LegalUseCase;

public final class LegalViewModel_Factory implements Provider<LegalViewModel> {
  public final Provider<LegalUseCase> useCaseProvider;

  public LegalViewModel_Factory(Provider<LegalUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public LegalViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static LegalViewModel_Factory create(Provider<LegalUseCase> useCaseProvider) {
    return new LegalViewModel_Factory(useCaseProvider);
  }

  public static LegalViewModel newInstance(LegalUseCase useCase) {
    return new LegalViewModel(useCase);
  }
}
