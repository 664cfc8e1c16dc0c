/*
 * Assigns YLNotificationFragment's two @Inject fields. injectMembers calls get() on each provider
 * in turn and hands the result to one static setter per field. The setters can also be called on
 * their own, and each @InjectedFieldSignature string names the field its setter writes.
 */
package li.yapp.sdk.features.notification.presentaion.view;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.features.notification.domain.usecase.YLNotificationUseCase;

import javax.inject.Provider;

/**
 * Sets the injected fields of {@link YLNotificationFragment}, each from one get() of its provider.
 */
public final class YLNotificationFragment_MembersInjector implements MembersInjector<YLNotificationFragment> {
  /**
   * get() is called once per injectMembers call; whether it returns a shared or a new instance is
   * up to the provider.
   */
  public final Provider<YLNotificationUseCase> useCaseProvider;

  public final Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider;

  public YLNotificationFragment_MembersInjector(Provider<YLNotificationUseCase> useCaseProvider, Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.applicationDesignSettingsUseCaseProvider = applicationDesignSettingsUseCaseProvider;
  }

  /**
   * Same as the constructor, as a static factory.
   */
  public static MembersInjector<YLNotificationFragment> create(Provider<YLNotificationUseCase> useCaseProvider, Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider) {
    return new YLNotificationFragment_MembersInjector(useCaseProvider, applicationDesignSettingsUseCaseProvider);
  }

  @Override
  public void injectMembers(YLNotificationFragment instance) {
    // useCase is set first; if a provider throws, the later field stays unset.
    injectUseCase(instance, useCaseProvider.get());
    injectApplicationDesignSettingsUseCase(instance, applicationDesignSettingsUseCaseProvider.get());
  }

  @InjectedFieldSignature("li.yapp.sdk.features.notification.presentaion.view.YLNotificationFragment.useCase")
  public static void injectUseCase(YLNotificationFragment instance, YLNotificationUseCase useCase) {
    // Writes the lateinit property's backing field directly, which Java can reach because the
    // property is public.
    instance.useCase = useCase;
  }

  @InjectedFieldSignature("li.yapp.sdk.features.notification.presentaion.view.YLNotificationFragment.applicationDesignSettingsUseCase")
  public static void injectApplicationDesignSettingsUseCase(YLNotificationFragment instance, GetApplicationDesignSettingsUseCase applicationDesignSettingsUseCase) {
    instance.applicationDesignSettingsUseCase = applicationDesignSettingsUseCase;
  }
}
