/*
 * Dagger's member injector for YLCustomDetailFragment. create or the constructor stores one
 * Provider per @Inject field. For an already-constructed fragment, injectMembers asks each
 * provider for a value and passes it to the matching static inject method, which writes the field
 * directly. Those fields therefore cannot be private. Each injectMembers call fetches again from
 * every provider, so whether a second call gets the same objects depends on how each provider is
 * bound.
 */
package li.yapp.sdk.features.webview.presentation.view;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository;
import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.model.YLAdIDManager;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Sets the injected fields of {@link YLCustomDetailFragment}, each from one get() of its provider.
 */
public final class YLCustomDetailFragment_MembersInjector implements MembersInjector<YLCustomDetailFragment> {
  /**
   * The five providers are held as given and read only inside injectMembers. Nothing is fetched at
   * construction, so building this injector creates no dependencies.
   */
  public final Provider<YLAdIDManager> ylAdIdManagerProvider;

  public final Provider<PermissionManager> permissionManagerProvider;

  public final Provider<YLDefaultManager> defaultManagerProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<WebFormAutoCompleteRepository> webFormAutoCompleteRepositoryProvider;

  public YLCustomDetailFragment_MembersInjector(Provider<YLAdIDManager> ylAdIdManagerProvider, Provider<PermissionManager> permissionManagerProvider, Provider<YLDefaultManager> defaultManagerProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<WebFormAutoCompleteRepository> webFormAutoCompleteRepositoryProvider) {
    this.ylAdIdManagerProvider = ylAdIdManagerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.defaultManagerProvider = defaultManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.webFormAutoCompleteRepositoryProvider = webFormAutoCompleteRepositoryProvider;
  }

  /**
   * This factory only forwards its five providers, in the same order, to the constructor.
   */
  public static MembersInjector<YLCustomDetailFragment> create(Provider<YLAdIDManager> ylAdIdManagerProvider, Provider<PermissionManager> permissionManagerProvider, Provider<YLDefaultManager> defaultManagerProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<WebFormAutoCompleteRepository> webFormAutoCompleteRepositoryProvider) {
    return new YLCustomDetailFragment_MembersInjector(ylAdIdManagerProvider, permissionManagerProvider, defaultManagerProvider, okHttpClientProvider, webFormAutoCompleteRepositoryProvider);
  }

  /**
   * Fields are set in this order, and each get() runs just before its own field is written. An
   * exception from one provider therefore leaves the earlier fields set and the later ones
   * untouched.
   */
  @Override
  public void injectMembers(YLCustomDetailFragment instance) {
    injectYlAdIdManager(instance, ylAdIdManagerProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectDefaultManager(instance, defaultManagerProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectWebFormAutoCompleteRepository(instance, webFormAutoCompleteRepositoryProvider.get());
  }

  /**
   * The annotation names the field this method writes. Each static inject method can set its one
   * field alone, with no injector instance or providers.
   */
  @InjectedFieldSignature("li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment.ylAdIdManager")
  public static void injectYlAdIdManager(YLCustomDetailFragment instance, YLAdIDManager ylAdIdManager) {
    instance.ylAdIdManager = ylAdIdManager;
  }

  @InjectedFieldSignature("li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment.permissionManager")
  public static void injectPermissionManager(YLCustomDetailFragment instance, PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  @InjectedFieldSignature("li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment.defaultManager")
  public static void injectDefaultManager(YLCustomDetailFragment instance, YLDefaultManager defaultManager) {
    instance.defaultManager = defaultManager;
  }

  @InjectedFieldSignature("li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment.okHttpClient")
  public static void injectOkHttpClient(YLCustomDetailFragment instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  @InjectedFieldSignature("li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment.webFormAutoCompleteRepository")
  public static void injectWebFormAutoCompleteRepository(YLCustomDetailFragment instance, WebFormAutoCompleteRepository webFormAutoCompleteRepository) {
    instance.webFormAutoCompleteRepository = webFormAutoCompleteRepository;
  }
}
