package li.yapp.sdk.features.valvilia.presentation.view;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.TextAppearanceMapper;
import li.yapp.sdk.features.valvilia.presentation.util.ValviLiaImageLoader;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaDetailViewModel;

import javax.inject.Provider;

/**
 * Sets the injected fields of {@link YLValviLiaDetailFragment}, each from one get() of its provider.
 */
public final class YLValviLiaDetailFragment_MembersInjector implements MembersInjector<YLValviLiaDetailFragment> {
  public final Provider<TextAppearanceMapper> textAppearanceMapperProvider;

  public final Provider<ValviLiaImageLoader> imageLoaderProvider;

  public final Provider<YLValviLiaDetailViewModel.Factory> viewModelFactoryProvider;

  public YLValviLiaDetailFragment_MembersInjector(Provider<TextAppearanceMapper> textAppearanceMapperProvider, Provider<ValviLiaImageLoader> imageLoaderProvider, Provider<YLValviLiaDetailViewModel.Factory> viewModelFactoryProvider) {
    this.textAppearanceMapperProvider = textAppearanceMapperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<YLValviLiaDetailFragment> create(Provider<TextAppearanceMapper> textAppearanceMapperProvider, Provider<ValviLiaImageLoader> imageLoaderProvider, Provider<YLValviLiaDetailViewModel.Factory> viewModelFactoryProvider) {
    return new YLValviLiaDetailFragment_MembersInjector(textAppearanceMapperProvider, imageLoaderProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(YLValviLiaDetailFragment instance) {
    injectTextAppearanceMapper(instance, textAppearanceMapperProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaDetailFragment.textAppearanceMapper")
  public static void injectTextAppearanceMapper(YLValviLiaDetailFragment instance, TextAppearanceMapper textAppearanceMapper) {
    instance.textAppearanceMapper = textAppearanceMapper;
  }

  @InjectedFieldSignature("li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaDetailFragment.imageLoader")
  public static void injectImageLoader(YLValviLiaDetailFragment instance, ValviLiaImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaDetailFragment.viewModelFactory")
  public static void injectViewModelFactory(YLValviLiaDetailFragment instance, YLValviLiaDetailViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
