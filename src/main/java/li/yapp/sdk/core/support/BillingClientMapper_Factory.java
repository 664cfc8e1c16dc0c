/*
 * Builds BillingClientMapper objects from a Context and a BillingClientSecurity, each taken from
 * its own provider.
 */
package li.yapp.sdk.core.support;

import android.content.Context;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillingClientMapper_Factory implements Provider<BillingClientMapper> {
  public final Provider<Context> contextProvider;

  public final Provider<BillingClientSecurity> securityProvider;

  public BillingClientMapper_Factory(Provider<Context> contextProvider,
      Provider<BillingClientSecurity> securityProvider) {
    this.contextProvider = contextProvider;
    this.securityProvider = securityProvider;
  }

  @Override
  public BillingClientMapper get() {
    // Both providers are queried on every get, context first, and a new mapper is created each
    // time. newInstance skips the providers when the caller already holds both values.
    return newInstance(contextProvider.get(), securityProvider.get());
  }

  public static BillingClientMapper_Factory create(Provider<Context> contextProvider,
      Provider<BillingClientSecurity> securityProvider) {
    return new BillingClientMapper_Factory(contextProvider, securityProvider);
  }

  public static BillingClientMapper newInstance(Context context, BillingClientSecurity security) {
    return new BillingClientMapper(context, security);
  }
}
