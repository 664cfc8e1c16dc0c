package li.yapp.sdk.features.photo.presentation.view;

import gm.a_2;

import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel;

import qj.b_2;

/**
 * Sets viewModelFactory on YLPhotoFragment by writing the field directly. It must run before the
 * field is read.
 */
public final class YLPhotoFragment_MembersInjector implements b_2<YLPhotoFragment> {
  public final a_2<YLPhotoViewModel.Factory> viewModelFactoryProvider;

  public YLPhotoFragment_MembersInjector(
      a_2<YLPhotoViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static b_2<YLPhotoFragment> create(
      a_2<YLPhotoViewModel.Factory> viewModelFactoryProvider) {
    return new YLPhotoFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(YLPhotoFragment instance) {
    // Pulls the factory from the provider each time it is called. A repeat call overwrites the
    // earlier value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(YLPhotoFragment instance,
      YLPhotoViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
