/*
 * Fills two fields of a YLPhotoDetailFragment: its Coil ImageLoader and its
 * YLPhotoDetailViewModel.Factory. injectMembers asks each provider for one value and passes it to
 * a static setter that writes the field directly. create returns the injector under the
 * MembersInjector type. Each setter can also be called on its own with a value already at hand.
 */
package li.yapp.sdk.features.photo.presentation.view;

import javax.inject.Provider;

import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel;

import dagger.MembersInjector;

import coil.ImageLoader;

public final class YLPhotoDetailFragment_MembersInjector implements MembersInjector<YLPhotoDetailFragment> {
  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<YLPhotoDetailViewModel.Factory> viewModelFactoryProvider;

  public YLPhotoDetailFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<YLPhotoDetailViewModel.Factory> viewModelFactoryProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<YLPhotoDetailFragment> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<YLPhotoDetailViewModel.Factory> viewModelFactoryProvider) {
    return new YLPhotoDetailFragment_MembersInjector(imageLoaderProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(YLPhotoDetailFragment instance) {
    // The image loader is written before the view model factory, and neither setter reads the
    // other field.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectImageLoader(YLPhotoDetailFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectViewModelFactory(YLPhotoDetailFragment instance,
      YLPhotoDetailViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
