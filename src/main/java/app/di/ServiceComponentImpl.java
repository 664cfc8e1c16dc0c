/*
 * Injects the messaging service's members, all drawn from the app component, in this order: the
 * request cache observable, the notifier and the cloud messaging use case. It holds no state
 * beyond the app component, so each injection draws from that component's providers at call time.
 */
package app.di;

import li.yapp.sdk.core.service.YLFirebaseMessagingService;
import li.yapp.sdk.core.service.YLFirebaseMessagingService_MembersInjector;

public final class ServiceComponentImpl extends ServiceComponent {
  public final AppComponent appComponent;

  public ServiceComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public void injectYLFirebaseMessagingService(YLFirebaseMessagingService ylFirebaseMessagingService) {
    YLFirebaseMessagingService_MembersInjector.injectRequestCacheObservable(ylFirebaseMessagingService, appComponent.requestCacheObservable());
    YLFirebaseMessagingService_MembersInjector.injectNotifier(ylFirebaseMessagingService, appComponent.notifierProvider.get());
    YLFirebaseMessagingService_MembersInjector.injectFirebaseCloudMessagingUseCase(ylFirebaseMessagingService, appComponent.firebaseCloudMessagingUseCaseProvider.get());
  }
}
