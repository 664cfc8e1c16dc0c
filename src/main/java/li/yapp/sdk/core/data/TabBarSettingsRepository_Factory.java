package li.yapp.sdk.core.data;

import li.yapp.sdk.model.api.YLService;

import lo.a0_2;
import lo.e0_2;

/**
 * Builds TabBarSettingsRepository. Unlike the other two dependencies, the service is not fetched
 * eagerly.
 */
public final class TabBarSettingsRepository_Factory implements gm.a_2 {
  public final gm.a_2<YLService> serviceProvider;

  public final gm.a_2<e0_2> dataSourceProvider;

  public final gm.a_2<a0_2> storageProvider;

  @Override
  public TabBarSettingsRepository get() {
    // the service is handed over lazily
    return newInstance(ak.b_2.a(serviceProvider), dataSourceProvider.get(), storageProvider.get());
  }

  public TabBarSettingsRepository_Factory(gm.a_2<YLService> serviceProvider,
      gm.a_2<e0_2> dataSourceProvider, gm.a_2<a0_2> storageProvider) {
    this.serviceProvider = serviceProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.storageProvider = storageProvider;
  }

  public static TabBarSettingsRepository_Factory create(
      gm.a_2<YLService> serviceProvider, gm.a_2<e0_2> dataSourceProvider,
      gm.a_2<a0_2> storageProvider) {
    return new TabBarSettingsRepository_Factory(serviceProvider, dataSourceProvider, storageProvider);
  }

  /**
   * Takes the service as qj.a_2, a wrapper around YLService rather than the service itself, so
   * callers of this method must wrap it first.
   */
  public static TabBarSettingsRepository newInstance(qj.a_2<YLService> service, e0_2 dataSource,
      a0_2 storage) {
    return new TabBarSettingsRepository(service, dataSource, storage);
  }
}
