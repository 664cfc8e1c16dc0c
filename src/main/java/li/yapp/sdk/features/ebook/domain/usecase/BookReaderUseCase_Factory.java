/*
 * Builds a BookReaderUseCase from a Context and three book repositories: the general reader
 * repository, the PDF one and the image one. The providers are stored at construction. Each get
 * reads every provider once, in parameter order, and passes the values through newInstance to the
 * use case constructor. Because these repositories may come from the repository factories in this
 * package, one get can build several new objects.
 */
package li.yapp.sdk.features.ebook.domain.usecase;

import android.content.Context;

import javax.inject.Provider;

import li.yapp.sdk.features.ebook.data.repository.BookImageReaderRepository;
import li.yapp.sdk.features.ebook.data.repository.BookPdfReaderRepository;
import li.yapp.sdk.features.ebook.data.repository.BookReaderRepository;

public final class BookReaderUseCase_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<BookReaderRepository> readerRepositoryProvider;

  public final Provider<BookPdfReaderRepository> pdfReaderRepositoryProvider;

  public final Provider<BookImageReaderRepository> imageReaderRepositoryProvider;

  public BookReaderUseCase_Factory(Provider<Context> contextProvider,
      Provider<BookReaderRepository> readerRepositoryProvider,
      Provider<BookPdfReaderRepository> pdfReaderRepositoryProvider,
      Provider<BookImageReaderRepository> imageReaderRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.readerRepositoryProvider = readerRepositoryProvider;
    this.pdfReaderRepositoryProvider = pdfReaderRepositoryProvider;
    this.imageReaderRepositoryProvider = imageReaderRepositoryProvider;
  }

  @Override
  public BookReaderUseCase get() {
    // Evaluation runs left to right: Context, reader, PDF and image repository. An exception from
    // any provider stops the remaining reads, so no use case is created.
    return newInstance(contextProvider.get(), readerRepositoryProvider.get(), pdfReaderRepositoryProvider.get(), imageReaderRepositoryProvider.get());
  }

  public static BookReaderUseCase_Factory create(Provider<Context> contextProvider,
      Provider<BookReaderRepository> readerRepositoryProvider,
      Provider<BookPdfReaderRepository> pdfReaderRepositoryProvider,
      Provider<BookImageReaderRepository> imageReaderRepositoryProvider) {
    return new BookReaderUseCase_Factory(contextProvider, readerRepositoryProvider, pdfReaderRepositoryProvider, imageReaderRepositoryProvider);
  }

  /**
   * The repository types cannot be confused here, but the order must still match the
   * BookReaderUseCase constructor, which gets the Context first.
   */
  public static BookReaderUseCase newInstance(Context context,
      BookReaderRepository readerRepository, BookPdfReaderRepository pdfReaderRepository,
      BookImageReaderRepository imageReaderRepository) {
    return new BookReaderUseCase(context, readerRepository, pdfReaderRepository, imageReaderRepository);
  }
}
