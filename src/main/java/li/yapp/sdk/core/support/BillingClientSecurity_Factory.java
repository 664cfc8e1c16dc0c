/*
 * Creates BillingClientSecurity objects, which need no dependencies. create returns one shared
 * factory, while get builds a new object on each call.
 */
package li.yapp.sdk.core.support;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillingClientSecurity_Factory implements Provider<BillingClientSecurity> {
  @Override
  public BillingClientSecurity get() {
    return newInstance();
  }

  public static BillingClientSecurity_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BillingClientSecurity newInstance() {
    return new BillingClientSecurity();
  }

  // The holder class is initialised lazily, so the shared factory is built on the first create.
  public static final class InstanceHolder {
    public static final BillingClientSecurity_Factory INSTANCE = new BillingClientSecurity_Factory();
  }
}
