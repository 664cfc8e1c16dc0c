/*
 * Returns the YLCouponViewModel key string taken from KeyModule and rejects it if it is null.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YLCouponViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static YLCouponViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = YLCouponViewModel_HiltModules.KeyModule.provide();
    // Throws if KeyModule yields null, so a returned key is never null.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * INSTANCE is created on first access of this holder class, so every create call shares one
   * factory that holds no state.
   */
  public static final class InstanceHolder {
    public static final YLCouponViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLCouponViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
