package li.yapp.sdk.core.presentation.view.dialog;

import gm.a_2;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;

import qj.b_2;

/**
 * Supplies the design-settings use case to a FullScreenDialog through a provider, so each
 * injection gets whatever instance the provider returns at that moment.
 */
public final class FullScreenDialog_MembersInjector implements b_2<FullScreenDialog> {
  public final a_2<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider;

  public FullScreenDialog_MembersInjector(
      a_2<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider) {
    this.applicationDesignSettingsUseCaseProvider = applicationDesignSettingsUseCaseProvider;
  }

  public static b_2<FullScreenDialog> create(
      a_2<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider) {
    return new FullScreenDialog_MembersInjector(applicationDesignSettingsUseCaseProvider);
  }

  @Override
  public void injectMembers(FullScreenDialog instance) {
    // The provider is asked once per call; calling this twice may assign a different instance.
    injectApplicationDesignSettingsUseCase(instance, applicationDesignSettingsUseCaseProvider.get());
  }

  /**
   * Static so generated components can assign the field directly without building an injector.
   */
  public static void injectApplicationDesignSettingsUseCase(FullScreenDialog instance,
      GetApplicationDesignSettingsUseCase applicationDesignSettingsUseCase) {
    instance.applicationDesignSettingsUseCase = applicationDesignSettingsUseCase;
  }
}
