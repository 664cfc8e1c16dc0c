/*
 * Sets the catalogUseCase field on a YLProductDetailVerticalFragment. injectMembers resolves a use
 * case from the stored provider on every call and assigns it through the static
 * injectCatalogUseCase, which also works with a use case already in hand. The field is written
 * directly, so it must be visible from this package.
 */
package li.yapp.sdk.features.catalog.presentation.view;

import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class YLProductDetailVerticalFragment_MembersInjector implements MembersInjector<YLProductDetailVerticalFragment> {
  public final Provider<CatalogUseCase> catalogUseCaseProvider;

  public YLProductDetailVerticalFragment_MembersInjector(
      Provider<CatalogUseCase> catalogUseCaseProvider) {
    this.catalogUseCaseProvider = catalogUseCaseProvider;
  }

  public static MembersInjector<YLProductDetailVerticalFragment> create(
      Provider<CatalogUseCase> catalogUseCaseProvider) {
    return new YLProductDetailVerticalFragment_MembersInjector(catalogUseCaseProvider);
  }

  @Override
  public void injectMembers(YLProductDetailVerticalFragment instance) {
    injectCatalogUseCase(instance, catalogUseCaseProvider.get());
  }

  public static void injectCatalogUseCase(YLProductDetailVerticalFragment instance,
      CatalogUseCase catalogUseCase) {
    instance.catalogUseCase = catalogUseCase;
  }
}
