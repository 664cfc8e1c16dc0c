/*
 * Builds the barcode history use case from a provider of the history repository, so the injection
 * graph can create it on demand. create wraps a provider in a factory, get asks that provider for
 * a repository and passes it to newInstance, and newInstance can also be called directly with a
 * repository in hand.
 */
package li.yapp.sdk.features.barcode.domain.usecase;

import javax.inject.Provider;

import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository;

public final class YLBarcodeReaderHistoryUseCase_Factory implements Provider {
  public final Provider<YLBarcodeReaderHistoryRepository> repositoryProvider;

  public YLBarcodeReaderHistoryUseCase_Factory(
      Provider<YLBarcodeReaderHistoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public YLBarcodeReaderHistoryUseCase get() {
    // Each call builds a new use case; whether the repository is shared between them depends on
    // how the provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static YLBarcodeReaderHistoryUseCase_Factory create(
      Provider<YLBarcodeReaderHistoryRepository> repositoryProvider) {
    return new YLBarcodeReaderHistoryUseCase_Factory(repositoryProvider);
  }

  public static YLBarcodeReaderHistoryUseCase newInstance(
      YLBarcodeReaderHistoryRepository repository) {
    return new YLBarcodeReaderHistoryUseCase(repository);
  }
}
