/*
 * Fills the three injectable fields of YLPointCardFragment. injectMembers asks each provider for a
 * value on every call, in a fixed order: repository, cookie manager, then the view-model factory.
 * It writes each value through a static setter. The setters can also be called on their own to
 * assign a single field, for example to put a substitute into a fragment instance.
 */
package li.yapp.sdk.features.point2.presentation.view;

import android.webkit.CookieManager;

import javax.inject.Provider;

import li.yapp.sdk.features.point2.data.YLPointCardRepository;
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel;

import dagger.MembersInjector;

public final class YLPointCardFragment_MembersInjector implements MembersInjector<YLPointCardFragment> {
  public final Provider<YLPointCardRepository> repositoryProvider;

  public final Provider<CookieManager> cookieManagerProvider;

  public final Provider<YLPointCardViewModel.Factory> viewModelFactoryProvider;

  public YLPointCardFragment_MembersInjector(Provider<YLPointCardRepository> repositoryProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<YLPointCardViewModel.Factory> viewModelFactoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<YLPointCardFragment> create(
      Provider<YLPointCardRepository> repositoryProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<YLPointCardViewModel.Factory> viewModelFactoryProvider) {
    return new YLPointCardFragment_MembersInjector(repositoryProvider, cookieManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(YLPointCardFragment instance) {
    injectRepository(instance, repositoryProvider.get());
    injectCookieManager(instance, cookieManagerProvider.get());
    // The value stored here is a factory and not a view model. The fragment still has to call it
    // with the runtime arguments to get a YLPointCardViewModel.
    injectPointCardViewModelAssistedFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectRepository(YLPointCardFragment instance,
      YLPointCardRepository repository) {
    // A plain field write with no null check, so whatever the provider returned is stored as is.
    instance.repository = repository;
  }

  public static void injectCookieManager(YLPointCardFragment instance, CookieManager cookieManager) {
    instance.cookieManager = cookieManager;
  }

  public static void injectPointCardViewModelAssistedFactory(YLPointCardFragment instance,
      YLPointCardViewModel.Factory pointCardViewModelAssistedFactory) {
    instance.pointCardViewModelAssistedFactory = pointCardViewModelAssistedFactory;
  }
}
