/*
 * Builds a BookReaderViewModel from an Application and a BookReaderUseCase through Dagger's
 * Provider interface. create wraps the two providers in a factory, and get pulls one value from
 * each provider. Those values go to newInstance, which calls the constructor directly. newInstance
 * can also be called without any providers.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel;

import android.app.Application;

import javax.inject.Provider;

import li.yapp.sdk.features.ebook.domain.usecase.BookReaderUseCase;

public final class BookReaderViewModel_Factory implements Provider<BookReaderViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<BookReaderUseCase> bookReaderUseCaseProvider;

  public BookReaderViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BookReaderUseCase> bookReaderUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.bookReaderUseCaseProvider = bookReaderUseCaseProvider;
  }

  @Override
  public BookReaderViewModel get() {
    // Both providers are asked again on every call, so each call yields a new view model. Whether
    // the Application and use case are shared depends on how those providers are bound.
    return newInstance(applicationProvider.get(), bookReaderUseCaseProvider.get());
  }

  public static BookReaderViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BookReaderUseCase> bookReaderUseCaseProvider) {
    return new BookReaderViewModel_Factory(applicationProvider, bookReaderUseCaseProvider);
  }

  public static BookReaderViewModel newInstance(Application application,
      BookReaderUseCase bookReaderUseCase) {
    return new BookReaderViewModel(application, bookReaderUseCase);
  }
}
