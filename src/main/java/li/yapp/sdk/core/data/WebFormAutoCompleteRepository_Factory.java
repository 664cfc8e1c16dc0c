/*
 * Supplies WebFormAutoCompleteRepository for injection: get() reads a Context, a
 * WebFormAutoCompleteDataStoreDataSource and an AccountManager from the three stored providers,
 * and newInstance passes them to the constructor in that order.
 */
package li.yapp.sdk.core.data;

import android.accounts.AccountManager;
import android.content.Context;

import li.yapp.sdk.core.data.datastore.WebFormAutoCompleteDataStoreDataSource;
import javax.inject.Provider;

public final class WebFormAutoCompleteRepository_Factory implements Provider {
  public final Provider<Context> contextProvider;

  /**
   * Provides the data store source passed as the second constructor argument.
   */
  public final Provider<WebFormAutoCompleteDataStoreDataSource> dataStoreDataSourceProvider;

  /**
   * Provides the Android AccountManager passed as the third constructor argument.
   */
  public final Provider<AccountManager> accountManagerProvider;

  @Override
  public WebFormAutoCompleteRepository get() {
    // Providers are read left to right, context first, and every call returns a freshly
    // constructed repository.
    return newInstance(contextProvider.get(), dataStoreDataSourceProvider.get(), accountManagerProvider.get());
  }

  public WebFormAutoCompleteRepository_Factory(Provider<Context> contextProvider,
      Provider<WebFormAutoCompleteDataStoreDataSource> dataStoreDataSourceProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.contextProvider = contextProvider;
    this.dataStoreDataSourceProvider = dataStoreDataSourceProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * Stores the providers without resolving them.
   */
  public static WebFormAutoCompleteRepository_Factory create(Provider<Context> contextProvider,
      Provider<WebFormAutoCompleteDataStoreDataSource> dataStoreDataSourceProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new WebFormAutoCompleteRepository_Factory(contextProvider, dataStoreDataSourceProvider, accountManagerProvider);
  }

  public static WebFormAutoCompleteRepository newInstance(Context context,
      WebFormAutoCompleteDataStoreDataSource dataStoreDataSource, AccountManager accountManager) {
    return new WebFormAutoCompleteRepository(context, dataStoreDataSource, accountManager);
  }
}
