/*
 * Fills the two injected fields of a YLValviLiaListFragment. create wraps an image-loader provider
 * and a view-model-factory provider. injectMembers asks each provider once and hands the result to
 * the matching static setter. The setters write the fields directly, so those fields have to be
 * visible in this package. Calling injectMembers again on the same fragment overwrites both fields
 * with new get() results.
 */
package li.yapp.sdk.features.valvilia.presentation.view;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import li.yapp.sdk.features.valvilia.presentation.util.ValviLiaImageLoader;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaListViewModel;

import javax.inject.Provider;

/**
 * Sets the injected fields of {@link YLValviLiaListFragment}, each from one get() of its provider.
 */
public final class YLValviLiaListFragment_MembersInjector implements MembersInjector<YLValviLiaListFragment> {
  public final Provider<ValviLiaImageLoader> imageLoaderProvider;

  public final Provider<YLValviLiaListViewModel.Factory> viewModelFactoryProvider;

  public YLValviLiaListFragment_MembersInjector(Provider<ValviLiaImageLoader> imageLoaderProvider, Provider<YLValviLiaListViewModel.Factory> viewModelFactoryProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<YLValviLiaListFragment> create(Provider<ValviLiaImageLoader> imageLoaderProvider, Provider<YLValviLiaListViewModel.Factory> viewModelFactoryProvider) {
    return new YLValviLiaListFragment_MembersInjector(imageLoaderProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(YLValviLiaListFragment instance) {
    // The image loader is set before the view-model factory. Whether get() returns a new or a
    // shared instance is up to each provider.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the exact field that this setter writes, as a fully qualified member
   * path.
   */
  @InjectedFieldSignature("li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaListFragment.imageLoader")
  public static void injectImageLoader(YLValviLiaListFragment instance, ValviLiaImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaListFragment.viewModelFactory")
  public static void injectViewModelFactory(YLValviLiaListFragment instance, YLValviLiaListViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
