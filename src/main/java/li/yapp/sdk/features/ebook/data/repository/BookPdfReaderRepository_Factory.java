/*
 * Wires an OkHttpClient and a Context into BookPdfReaderRepository. The constructor or create
 * keeps both providers, and get feeds their values to newInstance in that order. newInstance can
 * also be called directly when both values are already at hand.
 */
package li.yapp.sdk.features.ebook.data.repository;

import android.content.Context;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Provider for BookPdfReaderRepository. Each get builds a new repository, pulling a fresh
 * OkHttpClient and Context from their providers.
 */
public final class BookPdfReaderRepository_Factory implements Provider {
  /**
   * Holds the OkHttpClient provider; its value becomes the readerService argument, the first one
   * the repository constructor receives.
   */
  public final Provider<OkHttpClient> readerServiceProvider;

  public final Provider<Context> contextProvider;

  public BookPdfReaderRepository_Factory(Provider<OkHttpClient> readerServiceProvider,
      Provider<Context> contextProvider) {
    this.readerServiceProvider = readerServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BookPdfReaderRepository get() {
    // The client provider is read before the Context provider. If reading the client throws, the
    // Context is never requested.
    return newInstance(readerServiceProvider.get(), contextProvider.get());
  }

  public static BookPdfReaderRepository_Factory create(
      Provider<OkHttpClient> readerServiceProvider, Provider<Context> contextProvider) {
    return new BookPdfReaderRepository_Factory(readerServiceProvider, contextProvider);
  }

  public static BookPdfReaderRepository newInstance(OkHttpClient readerService, Context context) {
    return new BookPdfReaderRepository(readerService, context);
  }
}
