/*
 * Supplies GetScrollMenuDataUseCase objects, each wrapping a ScrollMenuDataRepository taken from
 * the held provider.
 */
package li.yapp.sdk.features.scrollmenu.domain.usecase;

import javax.inject.Provider;

import li.yapp.sdk.features.scrollmenu.data.ScrollMenuDataRepository;

public final class GetScrollMenuDataUseCase_Factory implements Provider<GetScrollMenuDataUseCase> {
  public final Provider<ScrollMenuDataRepository> repositoryProvider;

  public GetScrollMenuDataUseCase_Factory(Provider<ScrollMenuDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetScrollMenuDataUseCase get() {
    // A new use case is built on every call, around whatever repository the provider yields at
    // that moment.
    return newInstance(repositoryProvider.get());
  }

  public static GetScrollMenuDataUseCase_Factory create(
      Provider<ScrollMenuDataRepository> repositoryProvider) {
    return new GetScrollMenuDataUseCase_Factory(repositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the use case without going through a
   * provider.
   */
  public static GetScrollMenuDataUseCase newInstance(ScrollMenuDataRepository repository) {
    return new GetScrollMenuDataUseCase(repository);
  }
}
