package li.yapp.sdk.features.photo.presentation.view;

import gm.a_2;

import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel;

import qj.b_2;

/**
 * Sets viewModelFactory on YLPhotoAssetFragment. It writes the field directly, so it must run
 * before the fragment uses the field.
 */
public final class YLPhotoAssetFragment_MembersInjector implements b_2<YLPhotoAssetFragment> {
  public final a_2<YLPhotoDetailViewModel.Factory> viewModelFactoryProvider;

  public YLPhotoAssetFragment_MembersInjector(
      a_2<YLPhotoDetailViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static b_2<YLPhotoAssetFragment> create(
      a_2<YLPhotoDetailViewModel.Factory> viewModelFactoryProvider) {
    return new YLPhotoAssetFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(YLPhotoAssetFragment instance) {
    // Takes a factory from the provider on every call. Injecting twice replaces the field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(YLPhotoAssetFragment instance,
      YLPhotoDetailViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
