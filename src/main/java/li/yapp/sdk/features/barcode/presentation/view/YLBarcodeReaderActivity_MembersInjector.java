/*
 * Sets the history repository field on a reader activity. injectMembers asks the provider for a
 * repository on every call and passes it to the static injectRepository, which can also be used
 * alone with a repository already in hand.
 */
package li.yapp.sdk.features.barcode.presentation.view;

import javax.inject.Provider;

import dagger.MembersInjector;

import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository;

public final class YLBarcodeReaderActivity_MembersInjector implements MembersInjector<YLBarcodeReaderActivity> {
  public final Provider<YLBarcodeReaderHistoryRepository> repositoryProvider;

  public YLBarcodeReaderActivity_MembersInjector(
      Provider<YLBarcodeReaderHistoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<YLBarcodeReaderActivity> create(
      Provider<YLBarcodeReaderHistoryRepository> repositoryProvider) {
    return new YLBarcodeReaderActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(YLBarcodeReaderActivity instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(YLBarcodeReaderActivity instance,
      YLBarcodeReaderHistoryRepository repository) {
    // This is a direct field assignment, so the activity's repository field must not be private,
    // and each injection overwrites it.
    instance.repository = repository;
  }
}
