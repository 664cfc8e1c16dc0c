/*
 * Builds SKUUtil objects around a YLDefaultManager obtained from a provider.
 */
package li.yapp.sdk.core.util;

import javax.inject.Provider;

import li.yapp.sdk.config.YLDefaultManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SKUUtil_Factory implements Provider<SKUUtil> {
  public final Provider<YLDefaultManager> managerProvider;

  public SKUUtil_Factory(Provider<YLDefaultManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public SKUUtil get() {
    // The manager is fetched from the provider on each get, and every call returns a new SKUUtil.
    return newInstance(managerProvider.get());
  }

  public static SKUUtil_Factory create(Provider<YLDefaultManager> managerProvider) {
    return new SKUUtil_Factory(managerProvider);
  }

  public static SKUUtil newInstance(YLDefaultManager manager) {
    return new SKUUtil(manager);
  }
}
