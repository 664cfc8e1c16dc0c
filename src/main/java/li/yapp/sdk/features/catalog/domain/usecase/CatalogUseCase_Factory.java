/*
 * Builds a CatalogUseCase from a CatalogRepository. get resolves the repository through the stored
 * provider on each call and passes it to newInstance, so a new use case is made every time get
 * runs.
 */
package li.yapp.sdk.features.catalog.domain.usecase;

import javax.inject.Provider;

import li.yapp.sdk.features.catalog.data.CatalogRepository;

public final class CatalogUseCase_Factory implements Provider<CatalogUseCase> {
  public final Provider<CatalogRepository> repositoryProvider;

  public CatalogUseCase_Factory(Provider<CatalogRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CatalogUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CatalogUseCase_Factory create(Provider<CatalogRepository> repositoryProvider) {
    return new CatalogUseCase_Factory(repositoryProvider);
  }

  public static CatalogUseCase newInstance(CatalogRepository repository) {
    return new CatalogUseCase(repository);
  }
}
