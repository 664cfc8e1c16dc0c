/*
 * Dagger provider that builds a YLBarcodeReaderHistoryViewModel. get takes a use case from the
 * stored provider on each call and hands it to newInstance, so every call builds a new view model.
 * create only wraps a provider, and newInstance builds straight from a use case that is already
 * resolved.
 */
package li.yapp.sdk.features.barcode.presentation.viewmodel;

import javax.inject.Provider;

import li.yapp.sdk.features.barcode.domain.usecase.YLBarcodeReaderHistoryUseCase;

public final class YLBarcodeReaderHistoryViewModel_Factory implements Provider<YLBarcodeReaderHistoryViewModel> {
  public final Provider<YLBarcodeReaderHistoryUseCase> ylBarcodeReaderHistoryUseCaseProvider;

  public YLBarcodeReaderHistoryViewModel_Factory(
      Provider<YLBarcodeReaderHistoryUseCase> ylBarcodeReaderHistoryUseCaseProvider) {
    this.ylBarcodeReaderHistoryUseCaseProvider = ylBarcodeReaderHistoryUseCaseProvider;
  }

  @Override
  public YLBarcodeReaderHistoryViewModel get() {
    // The use case is resolved here, not in the constructor, so it is fetched only when a view
    // model is actually requested.
    return newInstance(ylBarcodeReaderHistoryUseCaseProvider.get());
  }

  public static YLBarcodeReaderHistoryViewModel_Factory create(
      Provider<YLBarcodeReaderHistoryUseCase> ylBarcodeReaderHistoryUseCaseProvider) {
    return new YLBarcodeReaderHistoryViewModel_Factory(ylBarcodeReaderHistoryUseCaseProvider);
  }

  public static YLBarcodeReaderHistoryViewModel newInstance(
      YLBarcodeReaderHistoryUseCase ylBarcodeReaderHistoryUseCase) {
    return new YLBarcodeReaderHistoryViewModel(ylBarcodeReaderHistoryUseCase);
  }
}
