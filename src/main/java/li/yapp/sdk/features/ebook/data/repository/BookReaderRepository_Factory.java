/*
 * Builds a BookReaderRepository around a YLService. Each get reads the stored provider once and
 * passes that value to newInstance, which calls the constructor, so every get returns a new
 * repository.
 */
package li.yapp.sdk.features.ebook.data.repository;

import javax.inject.Provider;

import li.yapp.sdk.model.api.YLService;

public final class BookReaderRepository_Factory implements Provider {
  public final Provider<YLService> serviceProvider;

  public BookReaderRepository_Factory(Provider<YLService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BookReaderRepository get() {
    // Nothing is read from the provider before this call, so creating the factory has no side
    // effects on the service.
    return newInstance(serviceProvider.get());
  }

  public static BookReaderRepository_Factory create(Provider<YLService> serviceProvider) {
    return new BookReaderRepository_Factory(serviceProvider);
  }

  public static BookReaderRepository newInstance(YLService service) {
    return new BookReaderRepository(service);
  }
}
