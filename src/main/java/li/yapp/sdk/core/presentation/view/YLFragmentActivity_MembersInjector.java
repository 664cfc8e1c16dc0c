/*
 * Sets YLFragmentActivity's notificationUseCase field from a provider. injectMembers() fetches a
 * fresh value from the provider each time it runs. The static setter is public so injectors for
 * subclasses can reuse it.
 */
package li.yapp.sdk.core.presentation.view;

import dagger.MembersInjector;
import javax.inject.Provider;
import li.yapp.sdk.features.notification.domain.usecase.YLNotificationUseCase;

public final class YLFragmentActivity_MembersInjector implements MembersInjector<YLFragmentActivity> {
  public final Provider<YLNotificationUseCase> notificationUseCaseProvider;

  public YLFragmentActivity_MembersInjector(Provider<YLNotificationUseCase> notificationUseCaseProvider) {
    this.notificationUseCaseProvider = notificationUseCaseProvider;
  }

  public static MembersInjector<YLFragmentActivity> create(
      Provider<YLNotificationUseCase> notificationUseCaseProvider) {
    return new YLFragmentActivity_MembersInjector(notificationUseCaseProvider);
  }

  @Override
  public void injectMembers(YLFragmentActivity instance) {
    injectNotificationUseCase(instance, notificationUseCaseProvider.get());
  }

  /**
   * Assigns the field directly, so a null from the provider is stored as is.
   */
  public static void injectNotificationUseCase(YLFragmentActivity instance,
      YLNotificationUseCase notificationUseCase) {
    instance.notificationUseCase = notificationUseCase;
  }
}
