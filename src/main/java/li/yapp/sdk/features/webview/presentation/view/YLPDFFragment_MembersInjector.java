/*
 * Dagger member injector for YLPDFFragment. The constructor keeps the OkHttpClient provider, and
 * each injectMembers call asks it for one client and writes it straight into the fragment's
 * okHttpClient field.
 */
package li.yapp.sdk.features.webview.presentation.view;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Sets the injected fields of {@link YLPDFFragment}, each from one get() of its provider.
 */
public final class YLPDFFragment_MembersInjector implements MembersInjector<YLPDFFragment> {
  public final Provider<OkHttpClient> okHttpClientProvider;

  public YLPDFFragment_MembersInjector(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static MembersInjector<YLPDFFragment> create(Provider<OkHttpClient> okHttpClientProvider) {
    return new YLPDFFragment_MembersInjector(okHttpClientProvider);
  }

  @Override
  public void injectMembers(YLPDFFragment instance) {
    // Must run before the fragment's download reads okHttpClient, since that lateinit field throws
    // if read before it is set.
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  @InjectedFieldSignature("li.yapp.sdk.features.webview.presentation.view.YLPDFFragment.okHttpClient")
  public static void injectOkHttpClient(YLPDFFragment instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
