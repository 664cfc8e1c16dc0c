/*
 * Builds a PdfJsReaderViewModel from an Application and a PdfJsReaderUseCase through Dagger's
 * Provider interface. create stores the two providers, and get resolves one value from each. Those
 * values go to newInstance, which invokes the constructor. Passing arguments to newInstance skips
 * the providers entirely.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel;

import android.app.Application;

import javax.inject.Provider;

import li.yapp.sdk.features.ebook.domain.usecase.PdfJsReaderUseCase;

public final class PdfJsReaderViewModel_Factory implements Provider<PdfJsReaderViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<PdfJsReaderUseCase> pdfJsReaderUseCaseProvider;

  public PdfJsReaderViewModel_Factory(Provider<Application> applicationProvider,
      Provider<PdfJsReaderUseCase> pdfJsReaderUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.pdfJsReaderUseCaseProvider = pdfJsReaderUseCaseProvider;
  }

  @Override
  public PdfJsReaderViewModel get() {
    // Java evaluates arguments left to right, so the Application is resolved before the use case.
    // Every call builds a new view model.
    return newInstance(applicationProvider.get(), pdfJsReaderUseCaseProvider.get());
  }

  public static PdfJsReaderViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<PdfJsReaderUseCase> pdfJsReaderUseCaseProvider) {
    return new PdfJsReaderViewModel_Factory(applicationProvider, pdfJsReaderUseCaseProvider);
  }

  public static PdfJsReaderViewModel newInstance(Application application,
      PdfJsReaderUseCase pdfJsReaderUseCase) {
    return new PdfJsReaderViewModel(application, pdfJsReaderUseCase);
  }
}
