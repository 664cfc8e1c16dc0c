/*
 * Supplies CatalogMapper instances, which need no dependencies. The factory is stateless, so
 * create returns the one shared instance from InstanceHolder, while get builds a new mapper each
 * time.
 */
package li.yapp.sdk.features.catalog.data.api;

import javax.inject.Provider;

public final class CatalogMapper_Factory implements Provider<CatalogMapper> {
  @Override
  public CatalogMapper get() {
    return newInstance();
  }

  public static CatalogMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CatalogMapper newInstance() {
    return new CatalogMapper();
  }

  public static final class InstanceHolder {
    public static final CatalogMapper_Factory INSTANCE = new CatalogMapper_Factory();
  }
}
