/*
 * Creates YLBookViewModel instances from a single YLBookUseCase dependency. get resolves the use
 * case from its provider and forwards it to newInstance, which calls the constructor.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel;

import javax.inject.Provider;

import li.yapp.sdk.features.ebook.domain.usecase.YLBookUseCase;

public final class YLBookViewModel_Factory implements Provider<YLBookViewModel> {
  public final Provider<YLBookUseCase> ylBookUseCaseProvider;

  public YLBookViewModel_Factory(Provider<YLBookUseCase> ylBookUseCaseProvider) {
    this.ylBookUseCaseProvider = ylBookUseCaseProvider;
  }

  @Override
  public YLBookViewModel get() {
    // The use case provider is consulted on every call, so each call returns a fresh view model.
    return newInstance(ylBookUseCaseProvider.get());
  }

  public static YLBookViewModel_Factory create(
      Provider<YLBookUseCase> ylBookUseCaseProvider) {
    return new YLBookViewModel_Factory(ylBookUseCaseProvider);
  }

  public static YLBookViewModel newInstance(YLBookUseCase ylBookUseCase) {
    return new YLBookViewModel(ylBookUseCase);
  }
}
