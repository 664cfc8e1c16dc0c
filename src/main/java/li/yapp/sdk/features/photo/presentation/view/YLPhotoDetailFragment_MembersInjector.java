package li.yapp.sdk.features.photo.presentation.view;

import gm.a_2;

import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel;

import qj.b_2;

import x8.f_2;

/**
 * Fills imageLoader and viewModelFactory on YLPhotoDetailFragment by assigning the fields
 * directly.
 */
public final class YLPhotoDetailFragment_MembersInjector implements b_2<YLPhotoDetailFragment> {
  public final a_2<f_2> imageLoaderProvider;

  public final a_2<YLPhotoDetailViewModel.Factory> viewModelFactoryProvider;

  public YLPhotoDetailFragment_MembersInjector(a_2<f_2> imageLoaderProvider,
      a_2<YLPhotoDetailViewModel.Factory> viewModelFactoryProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static b_2<YLPhotoDetailFragment> create(
      a_2<f_2> imageLoaderProvider,
      a_2<YLPhotoDetailViewModel.Factory> viewModelFactoryProvider) {
    return new YLPhotoDetailFragment_MembersInjector(imageLoaderProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(YLPhotoDetailFragment instance) {
    // Fields are set in order: image loader first, then factory. If the second provider throws,
    // the fragment is left only partly injected.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field as given, with no null check.
   */
  public static void injectImageLoader(YLPhotoDetailFragment instance, f_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectViewModelFactory(YLPhotoDetailFragment instance,
      YLPhotoDetailViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
