/*
 * Creates a PdfJsReaderUseCase from a BookPdfJsReaderRepository provider. Each get reads the
 * provider once and constructs a new use case through newInstance.
 */
package li.yapp.sdk.features.ebook.domain.usecase;

import javax.inject.Provider;

import li.yapp.sdk.features.ebook.data.repository.BookPdfJsReaderRepository;

public final class PdfJsReaderUseCase_Factory implements Provider {
  public final Provider<BookPdfJsReaderRepository> repositoryProvider;

  public PdfJsReaderUseCase_Factory(Provider<BookPdfJsReaderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PdfJsReaderUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Same as the public constructor; the provider is kept and not read until get.
   */
  public static PdfJsReaderUseCase_Factory create(
      Provider<BookPdfJsReaderRepository> repositoryProvider) {
    return new PdfJsReaderUseCase_Factory(repositoryProvider);
  }

  public static PdfJsReaderUseCase newInstance(BookPdfJsReaderRepository repository) {
    return new PdfJsReaderUseCase(repository);
  }
}
