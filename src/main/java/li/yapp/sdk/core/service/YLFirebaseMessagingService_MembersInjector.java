/*
 * Sets the messaging service's request cache observable, notifier and cloud messaging use case
 * fields. injectMembers fetches one value from each provider on every call, in field order, and
 * hands it to a matching static setter. create and the constructor only store the three providers,
 * so nothing is resolved until injectMembers runs.
 */
package li.yapp.sdk.core.service;

import javax.inject.Provider;

import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase;
import li.yapp.sdk.core.rx.request.RequestCacheObservable;
import li.yapp.sdk.features.notification.YLNotifier;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class YLFirebaseMessagingService_MembersInjector implements MembersInjector<YLFirebaseMessagingService> {
  public final Provider<RequestCacheObservable> requestCacheObservableProvider;

  public final Provider<YLNotifier> notifierProvider;

  public final Provider<FirebaseCloudMessagingUseCase> firebaseCloudMessagingUseCaseProvider;

  public YLFirebaseMessagingService_MembersInjector(
      Provider<RequestCacheObservable> requestCacheObservableProvider,
      Provider<YLNotifier> notifierProvider,
      Provider<FirebaseCloudMessagingUseCase> firebaseCloudMessagingUseCaseProvider) {
    this.requestCacheObservableProvider = requestCacheObservableProvider;
    this.notifierProvider = notifierProvider;
    this.firebaseCloudMessagingUseCaseProvider = firebaseCloudMessagingUseCaseProvider;
  }

  // Returns the injector typed as MembersInjector; the providers are stored here, not called.
  public static MembersInjector<YLFirebaseMessagingService> create(
      Provider<RequestCacheObservable> requestCacheObservableProvider,
      Provider<YLNotifier> notifierProvider,
      Provider<FirebaseCloudMessagingUseCase> firebaseCloudMessagingUseCaseProvider) {
    return new YLFirebaseMessagingService_MembersInjector(requestCacheObservableProvider, notifierProvider, firebaseCloudMessagingUseCaseProvider);
  }

  @Override
  public void injectMembers(YLFirebaseMessagingService instance) {
    // The setters run one at a time in this order, so if a provider's get throws, the fields after
    // it are left unset.
    injectRequestCacheObservable(instance, requestCacheObservableProvider.get());
    injectNotifier(instance, notifierProvider.get());
    injectFirebaseCloudMessagingUseCase(instance, firebaseCloudMessagingUseCaseProvider.get());
  }

  public static void injectRequestCacheObservable(YLFirebaseMessagingService instance,
      RequestCacheObservable requestCacheObservable) {
    // Each setter writes a field of the service directly, so those fields cannot be private.
    instance.requestCacheObservable = requestCacheObservable;
  }

  public static void injectNotifier(YLFirebaseMessagingService instance, YLNotifier notifier) {
    instance.notifier = notifier;
  }

  public static void injectFirebaseCloudMessagingUseCase(YLFirebaseMessagingService instance,
      FirebaseCloudMessagingUseCase firebaseCloudMessagingUseCase) {
    instance.firebaseCloudMessagingUseCase = firebaseCloudMessagingUseCase;
  }
}
