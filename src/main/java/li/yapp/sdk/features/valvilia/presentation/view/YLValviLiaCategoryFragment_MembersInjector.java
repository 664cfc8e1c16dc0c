package li.yapp.sdk.features.valvilia.presentation.view;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryViewModel;

import javax.inject.Provider;

/**
 * Sets the injected fields of {@link YLValviLiaCategoryFragment}, each from one get() of its provider.
 */
public final class YLValviLiaCategoryFragment_MembersInjector implements MembersInjector<YLValviLiaCategoryFragment> {
  public final Provider<YLValviLiaCategoryViewModel.Factory> viewModelFactoryProvider;

  public YLValviLiaCategoryFragment_MembersInjector(Provider<YLValviLiaCategoryViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<YLValviLiaCategoryFragment> create(Provider<YLValviLiaCategoryViewModel.Factory> viewModelFactoryProvider) {
    return new YLValviLiaCategoryFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(YLValviLiaCategoryFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaCategoryFragment.viewModelFactory")
  public static void injectViewModelFactory(YLValviLiaCategoryFragment instance, YLValviLiaCategoryViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
