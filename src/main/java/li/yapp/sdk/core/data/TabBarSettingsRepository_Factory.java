/*
 * Supplies TabBarSettingsRepository for injection: get() wraps the YLService provider in a Dagger
 * Lazy, resolves a CoroutineScope and a CoroutineDispatcher, and newInstance passes all three to
 * the constructor. The service itself is obtained only when the repository first calls get() on
 * the Lazy.
 */
package li.yapp.sdk.core.data;

import li.yapp.sdk.model.api.YLService;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class TabBarSettingsRepository_Factory implements Provider {
  public final Provider<YLService> serviceProvider;

  public final Provider<CoroutineScope> dataSourceProvider;

  public final Provider<CoroutineDispatcher> storageProvider;

  /**
   * DoubleCheck.lazy memoizes: the first Lazy.get() resolves the provider and later calls return
   * that same service. Each get() here makes a new wrapper, however, so the cache lasts only for
   * one repository.
   */
  @Override
  public TabBarSettingsRepository get() {
    // the service is handed over lazily
    return newInstance(DoubleCheck.lazy(serviceProvider), dataSourceProvider.get(), storageProvider.get());
  }

  public TabBarSettingsRepository_Factory(Provider<YLService> serviceProvider,
      Provider<CoroutineScope> dataSourceProvider, Provider<CoroutineDispatcher> storageProvider) {
    this.serviceProvider = serviceProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.storageProvider = storageProvider;
  }

  public static TabBarSettingsRepository_Factory create(
      Provider<YLService> serviceProvider, Provider<CoroutineScope> dataSourceProvider,
      Provider<CoroutineDispatcher> storageProvider) {
    return new TabBarSettingsRepository_Factory(serviceProvider, dataSourceProvider, storageProvider);
  }

  /**
   * Takes the service as Lazy, a wrapper around YLService rather than the service itself, so
   * callers of this method must wrap it first.
   */
  public static TabBarSettingsRepository newInstance(Lazy<YLService> service, CoroutineScope dataSource,
      CoroutineDispatcher storage) {
    return new TabBarSettingsRepository(service, dataSource, storage);
  }
}
