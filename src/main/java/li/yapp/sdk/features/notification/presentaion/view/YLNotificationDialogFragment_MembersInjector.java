/*
 * Sets the dialog fragment's client field from a provider of OkHttpClient. injectMembers takes one
 * value from the provider on each call, so whether fragments share a client depends on how the
 * provider is scoped. injectClient writes the field directly, which requires the field to be
 * reachable from this package.
 */
package li.yapp.sdk.features.notification.presentaion.view;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Sets the injected fields of {@link YLNotificationDialogFragment}, each from one get() of its provider.
 */
public final class YLNotificationDialogFragment_MembersInjector implements MembersInjector<YLNotificationDialogFragment> {
  public final Provider<OkHttpClient> clientProvider;

  public YLNotificationDialogFragment_MembersInjector(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<YLNotificationDialogFragment> create(Provider<OkHttpClient> clientProvider) {
    return new YLNotificationDialogFragment_MembersInjector(clientProvider);
  }

  @Override
  public void injectMembers(YLNotificationDialogFragment instance) {
    injectClient(instance, clientProvider.get());
  }

  @InjectedFieldSignature("li.yapp.sdk.features.notification.presentaion.view.YLNotificationDialogFragment.client")
  public static void injectClient(YLNotificationDialogFragment instance, OkHttpClient client) {
    instance.client = client;
  }
}
