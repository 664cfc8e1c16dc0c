/*
 * Supplies YLNotificationViewModel instances: each get call takes one value from each of five
 * providers and passes them through newInstance to the view model's constructor. create is the
 * static way to wrap the providers, and newInstance can be called directly when the five values
 * are already at hand. The factory holds no state beyond the providers. Whether two view models
 * share a use case or dispatcher therefore depends only on what those providers return.
 */
package li.yapp.sdk.features.notification.presentaion.viewmodel;

import android.app.Application;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.features.notification.domain.usecase.YLNotificationUseCase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements the raw Provider type, and get narrows its return type to YLNotificationViewModel.
 */
public final class YLNotificationViewModel_Factory implements Provider {
  public final Provider<YLNotificationUseCase> notificationUseCaseProvider;

  public final Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider;

  public final Provider<Application> applicationProvider;

  /**
   * Feeds the fourth constructor argument and must stay apart from defaultDispatcherProvider,
   * which has the same type.
   */
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  /**
   * Two providers share the type CoroutineDispatcher, so the I/O and default dispatcher
   * providers must keep this order. Swapping them still compiles but runs work on the wrong dispatcher.
   */
  public YLNotificationViewModel_Factory(
      Provider<YLNotificationUseCase> notificationUseCaseProvider,
      Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider,
      Provider<Application> applicationProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.designSettingsUseCaseProvider = designSettingsUseCaseProvider;
    this.applicationProvider = applicationProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public YLNotificationViewModel get() {
    // Arguments go to newInstance in constructor order. The two CoroutineDispatcher values are
    // the only ones the compiler cannot tell apart.
    return newInstance(notificationUseCaseProvider.get(), designSettingsUseCaseProvider.get(), applicationProvider.get(), ioDispatcherProvider.get(), defaultDispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same five providers in the same order.
   */
  public static YLNotificationViewModel_Factory create(
      Provider<YLNotificationUseCase> notificationUseCaseProvider,
      Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider,
      Provider<Application> applicationProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new YLNotificationViewModel_Factory(notificationUseCaseProvider, designSettingsUseCaseProvider, applicationProvider, ioDispatcherProvider, defaultDispatcherProvider);
  }

  /**
   * Builds the view model without providers. get relies on this parameter order, with ioDispatcher
   * before defaultDispatcher, because the compiler cannot catch a swap of those two.
   */
  public static YLNotificationViewModel newInstance(YLNotificationUseCase ylnotificationUseCase,
      GetApplicationDesignSettingsUseCase getApplicationDesignSettingsUseCase,
      Application application, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher defaultDispatcher) {
    return new YLNotificationViewModel(ylnotificationUseCase, getApplicationDesignSettingsUseCase, application, ioDispatcher, defaultDispatcher);
  }
}
