package li.yapp.sdk.features.valvilia.presentation.view;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryChildViewModel;

import javax.inject.Provider;

/**
 * Sets the injected fields of {@link YLValviLiaCategoryChildFragment}, each from one get() of its provider.
 */
public final class YLValviLiaCategoryChildFragment_MembersInjector implements MembersInjector<YLValviLiaCategoryChildFragment> {
  public final Provider<YLValviLiaCategoryChildViewModel.Factory> viewModelFactoryProvider;

  public YLValviLiaCategoryChildFragment_MembersInjector(Provider<YLValviLiaCategoryChildViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<YLValviLiaCategoryChildFragment> create(Provider<YLValviLiaCategoryChildViewModel.Factory> viewModelFactoryProvider) {
    return new YLValviLiaCategoryChildFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(YLValviLiaCategoryChildFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaCategoryChildFragment.viewModelFactory")
  public static void injectViewModelFactory(YLValviLiaCategoryChildFragment instance, YLValviLiaCategoryChildViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
