/*
 * Builds notifiers from a notification use case, a cloud messaging use case and a context, each
 * taken from its provider. The constructor and create only store the providers. get resolves all
 * three and passes them to newInstance, which calls the notifier constructor in that argument
 * order.
 */
package li.yapp.sdk.features.notification;

import android.content.Context;

import javax.inject.Provider;

import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase;
import li.yapp.sdk.features.notification.domain.usecase.YLNotificationUseCase;

public final class YLNotifier_Factory implements Provider<YLNotifier> {
  @Override
  public YLNotifier get() {
    // The three providers are resolved in argument order on every call, so each call makes a new
    // notifier, and a provider that throws stops the ones after it.
    return newInstance(notificationUseCaseProvider.get(), fcmUseCaseProvider.get(), contextProvider.get());
  }

  public final Provider<YLNotificationUseCase> notificationUseCaseProvider;
  public final Provider<FirebaseCloudMessagingUseCase> fcmUseCaseProvider;
  public final Provider<Context> contextProvider;

  public YLNotifier_Factory(Provider<YLNotificationUseCase> notificationUseCaseProvider,
      Provider<FirebaseCloudMessagingUseCase> fcmUseCaseProvider,
      Provider<Context> contextProvider) {
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.fcmUseCaseProvider = fcmUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  public static YLNotifier_Factory create(Provider<YLNotificationUseCase> notificationUseCaseProvider,
      Provider<FirebaseCloudMessagingUseCase> fcmUseCaseProvider,
      Provider<Context> contextProvider) {
    return new YLNotifier_Factory(notificationUseCaseProvider, fcmUseCaseProvider, contextProvider);
  }

  public static YLNotifier newInstance(YLNotificationUseCase notificationUseCase,
      FirebaseCloudMessagingUseCase fcmUseCase, Context context) {
    return new YLNotifier(notificationUseCase, fcmUseCase, context);
  }
}
