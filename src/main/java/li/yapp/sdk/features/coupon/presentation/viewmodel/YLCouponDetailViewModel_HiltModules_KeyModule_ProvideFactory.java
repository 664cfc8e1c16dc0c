/*
 * Supplies the YLCouponDetailViewModel key string by delegating to KeyModule.provide and refusing
 * a null result.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YLCouponDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static YLCouponDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = YLCouponDetailViewModel_HiltModules.KeyModule.provide();
    // Dagger's check throws when the module returns null, so callers of provide or get never
    // receive a null key.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * The nested holder is initialized only when INSTANCE is first read, so create lazily builds one
   * stateless factory and returns that same object on every call.
   */
  public static final class InstanceHolder {
    public static final YLCouponDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLCouponDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
