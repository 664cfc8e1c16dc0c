package li.yapp.sdk.core.data;

import android.accounts.AccountManager;
import android.content.Context;

import li.yapp.sdk.core.data.datastore.WebFormAutoCompleteDataStoreDataSource;

/**
 * Builds WebFormAutoCompleteRepository from a context, a data store source and an AccountManager.
 */
public final class WebFormAutoCompleteRepository_Factory implements gm.a_2 {
  public final gm.a_2<Context> contextProvider;

  public final gm.a_2<WebFormAutoCompleteDataStoreDataSource> dataStoreDataSourceProvider;

  public final gm.a_2<AccountManager> accountManagerProvider;

  @Override
  public WebFormAutoCompleteRepository get() {
    // All three providers are asked again on every call, in the order context, data store source,
    // AccountManager, which matches the constructor.
    return newInstance(contextProvider.get(), dataStoreDataSourceProvider.get(), accountManagerProvider.get());
  }

  public WebFormAutoCompleteRepository_Factory(gm.a_2<Context> contextProvider,
      gm.a_2<WebFormAutoCompleteDataStoreDataSource> dataStoreDataSourceProvider,
      gm.a_2<AccountManager> accountManagerProvider) {
    this.contextProvider = contextProvider;
    this.dataStoreDataSourceProvider = dataStoreDataSourceProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static WebFormAutoCompleteRepository_Factory create(gm.a_2<Context> contextProvider,
      gm.a_2<WebFormAutoCompleteDataStoreDataSource> dataStoreDataSourceProvider,
      gm.a_2<AccountManager> accountManagerProvider) {
    return new WebFormAutoCompleteRepository_Factory(contextProvider, dataStoreDataSourceProvider, accountManagerProvider);
  }

  /**
   * Builds directly from ready values and skips the providers.
   */
  public static WebFormAutoCompleteRepository newInstance(Context context,
      WebFormAutoCompleteDataStoreDataSource dataStoreDataSource, AccountManager accountManager) {
    return new WebFormAutoCompleteRepository(context, dataStoreDataSource, accountManager);
  }
}
