/*
 * Sets the design-settings use case field on a FullScreenDialog. injectMembers pulls one value
 * from the held provider and passes it to the static setter. The setter assigns the field
 * directly, so that field must stay reachable from this package.
 */
package li.yapp.sdk.core.presentation.view.dialog;

import javax.inject.Provider;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;

import dagger.MembersInjector;

public final class FullScreenDialog_MembersInjector implements MembersInjector<FullScreenDialog> {
  public final Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider;

  public FullScreenDialog_MembersInjector(
      Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider) {
    this.applicationDesignSettingsUseCaseProvider = applicationDesignSettingsUseCaseProvider;
  }

  public static MembersInjector<FullScreenDialog> create(
      Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider) {
    return new FullScreenDialog_MembersInjector(applicationDesignSettingsUseCaseProvider);
  }

  @Override
  public void injectMembers(FullScreenDialog instance) {
    // The provider is asked again on every injection, so injecting two dialogs calls get twice.
    injectApplicationDesignSettingsUseCase(instance, applicationDesignSettingsUseCaseProvider.get());
  }

  public static void injectApplicationDesignSettingsUseCase(FullScreenDialog instance,
      GetApplicationDesignSettingsUseCase applicationDesignSettingsUseCase) {
    instance.applicationDesignSettingsUseCase = applicationDesignSettingsUseCase;
  }
}
