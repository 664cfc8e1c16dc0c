/*
 * Creates a BookImageReaderRepository from a single Context provider. Each get reads the provider
 * once and passes that Context to newInstance, which calls the constructor, so every get yields a
 * separate repository.
 */
package li.yapp.sdk.features.ebook.data.repository;

import android.content.Context;

import javax.inject.Provider;

public final class BookImageReaderRepository_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public BookImageReaderRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BookImageReaderRepository get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Equivalent to the public constructor; it stores the provider and does not read it yet.
   */
  public static BookImageReaderRepository_Factory create(Provider<Context> contextProvider) {
    return new BookImageReaderRepository_Factory(contextProvider);
  }

  public static BookImageReaderRepository newInstance(Context context) {
    return new BookImageReaderRepository(context);
  }
}
