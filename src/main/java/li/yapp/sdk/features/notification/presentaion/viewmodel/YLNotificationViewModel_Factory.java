package li.yapp.sdk.features.notification.presentaion.viewmodel;

import android.app.Application;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.features.notification.domain.usecase.YLNotificationUseCase;

import gm.a_2;

import lo.a0_2;

/**
 * Builds a YLNotificationViewModel from five providers. Each get() pulls fresh values from every
 * provider, so scoping is decided by the providers, not here.
 */
public final class YLNotificationViewModel_Factory implements a_2 {
  public final a_2<YLNotificationUseCase> notificationUseCaseProvider;

  public final a_2<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider;

  public final a_2<Application> applicationProvider;

  public final a_2<a0_2> ioDispatcherProvider;

  public final a_2<a0_2> defaultDispatcherProvider;

  /**
   * Two providers share the type a0_2, so the I/O and default dispatcher providers must keep this
   * order. Swapping them still compiles but runs work on the wrong dispatcher.
   */
  public YLNotificationViewModel_Factory(
      a_2<YLNotificationUseCase> notificationUseCaseProvider,
      a_2<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider,
      a_2<Application> applicationProvider,
      a_2<a0_2> ioDispatcherProvider,
      a_2<a0_2> defaultDispatcherProvider) {
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.designSettingsUseCaseProvider = designSettingsUseCaseProvider;
    this.applicationProvider = applicationProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public YLNotificationViewModel get() {
    // Arguments go to newInstance in constructor order. The two a0_2 values are the only ones the
    // compiler cannot tell apart.
    return newInstance(notificationUseCaseProvider.get(), designSettingsUseCaseProvider.get(), applicationProvider.get(), ioDispatcherProvider.get(), defaultDispatcherProvider.get());
  }

  public static YLNotificationViewModel_Factory create(
      a_2<YLNotificationUseCase> notificationUseCaseProvider,
      a_2<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider,
      a_2<Application> applicationProvider,
      a_2<a0_2> ioDispatcherProvider,
      a_2<a0_2> defaultDispatcherProvider) {
    return new YLNotificationViewModel_Factory(notificationUseCaseProvider, designSettingsUseCaseProvider, applicationProvider, ioDispatcherProvider, defaultDispatcherProvider);
  }

  /**
   * This is a plain constructor call with no checks. Null arguments pass straight through to the
   * view model.
   */
  public static YLNotificationViewModel newInstance(YLNotificationUseCase ylnotificationUseCase,
      GetApplicationDesignSettingsUseCase getApplicationDesignSettingsUseCase,
      Application application, a0_2 ioDispatcher,
      a0_2 defaultDispatcher) {
    return new YLNotificationViewModel(ylnotificationUseCase, getApplicationDesignSettingsUseCase, application, ioDispatcher, defaultDispatcher);
  }
}
