/*
 * Sets the viewModelFactory field of a YLPhotoFragment. injectMembers pulls one
 * YLPhotoViewModel.Factory from the provider and passes it to the static injectViewModelFactory,
 * which assigns the field directly. create returns the injector as a MembersInjector, and the
 * setter can be called alone with a factory already at hand.
 */
package li.yapp.sdk.features.photo.presentation.view;

import javax.inject.Provider;

import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel;

import dagger.MembersInjector;

public final class YLPhotoFragment_MembersInjector implements MembersInjector<YLPhotoFragment> {
  public final Provider<YLPhotoViewModel.Factory> viewModelFactoryProvider;

  public YLPhotoFragment_MembersInjector(
      Provider<YLPhotoViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<YLPhotoFragment> create(
      Provider<YLPhotoViewModel.Factory> viewModelFactoryProvider) {
    return new YLPhotoFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(YLPhotoFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(YLPhotoFragment instance,
      YLPhotoViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
