/*
 * Sets the viewModelFactory field of a YLPhotoAssetFragment. injectMembers takes one
 * YLPhotoDetailViewModel.Factory from the provider and hands it to the static
 * injectViewModelFactory, which writes the field directly. create returns the injector typed as
 * MembersInjector. The static setter lets callers assign a factory they already hold.
 */
package li.yapp.sdk.features.photo.presentation.view;

import javax.inject.Provider;

import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel;

import dagger.MembersInjector;

public final class YLPhotoAssetFragment_MembersInjector implements MembersInjector<YLPhotoAssetFragment> {
  public final Provider<YLPhotoDetailViewModel.Factory> viewModelFactoryProvider;

  public YLPhotoAssetFragment_MembersInjector(
      Provider<YLPhotoDetailViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<YLPhotoAssetFragment> create(
      Provider<YLPhotoDetailViewModel.Factory> viewModelFactoryProvider) {
    return new YLPhotoAssetFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(YLPhotoAssetFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(YLPhotoAssetFragment instance,
      YLPhotoDetailViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
