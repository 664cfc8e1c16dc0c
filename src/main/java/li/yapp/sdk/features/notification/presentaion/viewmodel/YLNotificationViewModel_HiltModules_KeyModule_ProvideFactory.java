package li.yapp.sdk.features.notification.presentaion.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Stateless, so create() always hands out the same shared instance.
 */
public final class YLNotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static YLNotificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = YLNotificationViewModel_HiltModules.KeyModule.provide();
    // Runs checkNotNullFromProvides on the key before returning it, so a null key is caught
    // here rather than later in the map.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * The holder class delays building INSTANCE until the first create() call, and class loading
   * makes that thread-safe.
   */
  public static final class InstanceHolder {
    public static final YLNotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLNotificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
