/*
 * Supplies AccountManager for injection by passing the context from its provider into the
 * application module. Each get() fetches the context and calls the module again. The static
 * helpers either build the factory or call the module directly, and both paths end in a non-null
 * check.
 */
package li.yapp.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.accounts.AccountManager;
import android.content.Context;

import javax.inject.Provider;

/**
 * Provides AccountManager through {@link ApplicationModule#accountManager}; each get() asks the module again.
 */
public final class ApplicationModule_AccountManagerFactory implements Factory<AccountManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_AccountManagerFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManager get() {
    // The context is resolved on each call, so any change in what the provider returns is seen.
    return accountManager(module, contextProvider.get());
  }

  public static ApplicationModule_AccountManagerFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_AccountManagerFactory(module, contextProvider);
  }

  public static AccountManager accountManager(ApplicationModule instance, Context context) {
    // A null from the module fails here instead of reaching an injected field.
    return Preconditions.checkNotNullFromProvides(instance.accountManager(context));
  }
}
