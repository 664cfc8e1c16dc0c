/*
 * Dagger members injector for YLARCoreAugmentedImageFragment. It holds a Provider of
 * YLARCoreAugmentedImageViewModel.Factory, and injectMembers writes one instance from it into the
 * fragment's viewModelFactory field. create() only wraps the constructor. injectViewModelFactory
 * is static, so the field can also be set without an injector instance.
 */
package li.yapp.sdk.features.ar.presentation.view;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel;

import javax.inject.Provider;

/**
 * Sets the injected fields of {@link YLARCoreAugmentedImageFragment}, each from one get() of its provider.
 */
public final class YLARCoreAugmentedImageFragment_MembersInjector implements MembersInjector<YLARCoreAugmentedImageFragment> {
  public final Provider<YLARCoreAugmentedImageViewModel.Factory> viewModelFactoryProvider;

  public YLARCoreAugmentedImageFragment_MembersInjector(Provider<YLARCoreAugmentedImageViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<YLARCoreAugmentedImageFragment> create(Provider<YLARCoreAugmentedImageViewModel.Factory> viewModelFactoryProvider) {
    return new YLARCoreAugmentedImageFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(YLARCoreAugmentedImageFragment instance) {
    // Calls get() once per injected fragment, so a provider that returns new objects gives each
    // fragment its own factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment.viewModelFactory")
  public static void injectViewModelFactory(YLARCoreAugmentedImageFragment instance, YLARCoreAugmentedImageViewModel.Factory viewModelFactory) {
    // Writes the lateinit property directly. This must happen before the fragment's viewModels
    // delegate is first read, or reading the property throws.
    instance.viewModelFactory = viewModelFactory;
  }
}
