/*
 * Adapts OkHttpClientModule.provideOkHttpClient to a Dagger Factory. It stores the module and
 * three providers. get() resolves the Context, YLAdIDManager and ActivationManager providers in
 * that order and passes them to the static provideOkHttpClient, which calls the module and checks
 * the result. The factory holds no client, so each get() makes the module build a fresh client
 * with its own interceptors and cache object.
 */
package li.yapp.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;
import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.model.YLAdIDManager;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Provides OkHttpClient through {@link OkHttpClientModule#provideOkHttpClient}; each get() asks the module again.
 */
public final class OkHttpClientModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttpClientModule module;

  private final Provider<Context> contextProvider;

  private final Provider<YLAdIDManager> ylAdIdManagerProvider;

  private final Provider<ActivationManager> activationManagerProvider;

  public OkHttpClientModule_ProvideOkHttpClientFactory(OkHttpClientModule module, Provider<Context> contextProvider, Provider<YLAdIDManager> ylAdIdManagerProvider, Provider<ActivationManager> activationManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ylAdIdManagerProvider = ylAdIdManagerProvider;
    this.activationManagerProvider = activationManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // All three providers are resolved before the module runs, so an exception from any of them
    // ends get() before a client is built.
    return provideOkHttpClient(module, contextProvider.get(), ylAdIdManagerProvider.get(), activationManagerProvider.get());
  }

  public static OkHttpClientModule_ProvideOkHttpClientFactory create(OkHttpClientModule module, Provider<Context> contextProvider, Provider<YLAdIDManager> ylAdIdManagerProvider, Provider<ActivationManager> activationManagerProvider) {
    return new OkHttpClientModule_ProvideOkHttpClientFactory(module, contextProvider, ylAdIdManagerProvider, activationManagerProvider);
  }

  /**
   * Arguments keep the module method's order: context, ylAdIdManager, activationManager.
   */
  public static OkHttpClient provideOkHttpClient(OkHttpClientModule instance, Context context, YLAdIDManager ylAdIdManager, ActivationManager activationManager) {
    // A null from the module fails here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(context, ylAdIdManager, activationManager));
  }
}
