/*
 * Fills YLVideoFragment's two injected fields. injectMembers asks each provider for a value and
 * passes it to a static setter that assigns the field directly. The setters can also be called on
 * their own without an injector instance, and create is only a factory form of the constructor.
 */
package li.yapp.sdk.features.video.presentation.view;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.features.video.presentation.viewmodel.YLVideoViewModel;

import javax.inject.Provider;

/**
 * Sets the injected fields of {@link YLVideoFragment}, each from one get() of its provider.
 */
public final class YLVideoFragment_MembersInjector implements MembersInjector<YLVideoFragment> {
  public final Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider;

  public final Provider<YLVideoViewModel.Factory> viewModelFactoryProvider;

  public YLVideoFragment_MembersInjector(Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider, Provider<YLVideoViewModel.Factory> viewModelFactoryProvider) {
    this.applicationDesignSettingsUseCaseProvider = applicationDesignSettingsUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<YLVideoFragment> create(Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider, Provider<YLVideoViewModel.Factory> viewModelFactoryProvider) {
    return new YLVideoFragment_MembersInjector(applicationDesignSettingsUseCaseProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(YLVideoFragment instance) {
    // The providers are asked again on every call, so whether two fragments share an instance
    // depends on how the providers are scoped. The design settings use case is set before the view
    // model factory.
    injectApplicationDesignSettingsUseCase(instance, applicationDesignSettingsUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("li.yapp.sdk.features.video.presentation.view.YLVideoFragment.applicationDesignSettingsUseCase")
  public static void injectApplicationDesignSettingsUseCase(YLVideoFragment instance, GetApplicationDesignSettingsUseCase applicationDesignSettingsUseCase) {
    // The field is written directly, so it has to stay visible to this package and cannot be
    // private.
    instance.applicationDesignSettingsUseCase = applicationDesignSettingsUseCase;
  }

  @InjectedFieldSignature("li.yapp.sdk.features.video.presentation.view.YLVideoFragment.viewModelFactory")
  public static void injectViewModelFactory(YLVideoFragment instance, YLVideoViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
