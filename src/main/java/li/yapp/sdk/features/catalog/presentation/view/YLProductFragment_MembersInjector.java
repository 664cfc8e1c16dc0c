/*
 * Assigns catalogUseCase on a YLProductFragment: injectMembers takes a use case from the provider
 * each time it runs and passes it to injectCatalogUseCase, which writes the field directly.
 * Injecting the same fragment twice overwrites the field with the provider's second result.
 */
package li.yapp.sdk.features.catalog.presentation.view;

import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class YLProductFragment_MembersInjector implements MembersInjector<YLProductFragment> {
  public final Provider<CatalogUseCase> catalogUseCaseProvider;

  public YLProductFragment_MembersInjector(Provider<CatalogUseCase> catalogUseCaseProvider) {
    this.catalogUseCaseProvider = catalogUseCaseProvider;
  }

  public static MembersInjector<YLProductFragment> create(
      Provider<CatalogUseCase> catalogUseCaseProvider) {
    return new YLProductFragment_MembersInjector(catalogUseCaseProvider);
  }

  @Override
  public void injectMembers(YLProductFragment instance) {
    injectCatalogUseCase(instance, catalogUseCaseProvider.get());
  }

  public static void injectCatalogUseCase(YLProductFragment instance,
      CatalogUseCase catalogUseCase) {
    instance.catalogUseCase = catalogUseCase;
  }
}
