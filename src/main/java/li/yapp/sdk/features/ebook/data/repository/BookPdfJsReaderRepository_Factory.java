/*
 * Creates a BookPdfJsReaderRepository around a YLService. The provider is stored at construction
 * and read once on each get, and the result is handed to newInstance, so every get returns a new
 * repository.
 */
package li.yapp.sdk.features.ebook.data.repository;

import javax.inject.Provider;

import li.yapp.sdk.model.api.YLService;

public final class BookPdfJsReaderRepository_Factory implements Provider {
  public final Provider<YLService> serviceProvider;

  public BookPdfJsReaderRepository_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BookPdfJsReaderRepository get() {
    // The provider is read only here, so nothing is fetched until the first get.
    return newInstance(serviceProvider.get());
  }

  public static BookPdfJsReaderRepository_Factory create(Provider<YLService> serviceProvider) {
    return new BookPdfJsReaderRepository_Factory(serviceProvider);
  }

  public static BookPdfJsReaderRepository newInstance(YLService service) {
    return new BookPdfJsReaderRepository(service);
  }
}
