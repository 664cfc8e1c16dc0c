/*
 * Supplies Coil's ImageLoader by giving the application module a Context and an OkHttpClient from
 * their providers. get() resolves both providers and calls the module on each request, so the
 * loader is not cached here. create builds the factory, and provideCoilImageLoader calls the
 * module directly with the two values.
 */
package li.yapp.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;
import coil.ImageLoader;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Provides ImageLoader through {@link ApplicationModule#provideCoilImageLoader}; each get() asks the module again.
 */
public final class ApplicationModule_ProvideCoilImageLoaderFactory implements Factory<ImageLoader> {
  private final ApplicationModule module;

  private final Provider<Context> applicationContextProvider;

  /**
   * Resolved on every get(), not once at construction.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApplicationModule_ProvideCoilImageLoaderFactory(ApplicationModule module, Provider<Context> applicationContextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ImageLoader get() {
    // The Context is fetched before the OkHttpClient on each call, following argument order.
    return provideCoilImageLoader(module, applicationContextProvider.get(), okHttpClientProvider.get());
  }

  public static ApplicationModule_ProvideCoilImageLoaderFactory create(ApplicationModule module, Provider<Context> applicationContextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApplicationModule_ProvideCoilImageLoaderFactory(module, applicationContextProvider, okHttpClientProvider);
  }

  public static ImageLoader provideCoilImageLoader(ApplicationModule instance, Context applicationContext, OkHttpClient okHttpClient) {
    // A null from the module fails here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideCoilImageLoader(applicationContext, okHttpClient));
  }
}
