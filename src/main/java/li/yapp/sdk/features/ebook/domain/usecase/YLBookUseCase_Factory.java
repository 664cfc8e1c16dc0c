/*
 * Creates a YLBookUseCase from a YLBookRepository provider. Every get reads the provider once and
 * passes the value to newInstance, so each call returns a new use case.
 */
package li.yapp.sdk.features.ebook.domain.usecase;

import javax.inject.Provider;

import li.yapp.sdk.features.ebook.data.repository.YLBookRepository;

public final class YLBookUseCase_Factory implements Provider {
  public final Provider<YLBookRepository> repositoryProvider;

  public YLBookUseCase_Factory(Provider<YLBookRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public YLBookUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static YLBookUseCase_Factory create(Provider<YLBookRepository> repositoryProvider) {
    return new YLBookUseCase_Factory(repositoryProvider);
  }

  /**
   * Usable without a factory; the repository goes unchecked into the constructor.
   */
  public static YLBookUseCase newInstance(YLBookRepository repository) {
    return new YLBookUseCase(repository);
  }
}
