/*
 * Fills YLMainActivity's injected fields from eight providers. injectMembers() calls get() on each
 * provider once per injection and stores the results through the static setters. The first
 * assignment uses YLFragmentActivity's injector, because notificationUseCase belongs to the
 * superclass. The static setters can also be called one at a time to set a single field.
 */
package li.yapp.sdk.core.presentation.view;

import dagger.MembersInjector;
import javax.inject.Provider;
import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.presentation.BillingManager;
import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.features.auth.AuthenticationManager;
import li.yapp.sdk.features.auth.data.YLAuthRepository;
import li.yapp.sdk.features.notification.YLNotifier;
import li.yapp.sdk.features.notification.domain.usecase.YLNotificationUseCase;
import li.yapp.sdk.support.YLTangerine;

public final class YLMainActivity_MembersInjector implements MembersInjector<YLMainActivity> {
  public final Provider<YLNotificationUseCase> notificationUseCaseProvider;

  public final Provider<YLNotifier> notifierProvider;

  public final Provider<AuthenticationManager> authenticationManagerProvider;

  public final Provider<YLAuthRepository> authRepositoryProvider;

  public final Provider<BillingManager> billingManagerProvider;

  public final Provider<PermissionManager> permissionManagerProvider;

  public final Provider<ActivationManager> activationManagerProvider;

  public final Provider<YLTangerine> tangerineProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until injectMembers() runs.
   */
  public YLMainActivity_MembersInjector(Provider<YLNotificationUseCase> notificationUseCaseProvider,
      Provider<YLNotifier> notifierProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<YLAuthRepository> authRepositoryProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<ActivationManager> activationManagerProvider, Provider<YLTangerine> tangerineProvider) {
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.notifierProvider = notifierProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.activationManagerProvider = activationManagerProvider;
    this.tangerineProvider = tangerineProvider;
  }

  public static MembersInjector<YLMainActivity> create(
      Provider<YLNotificationUseCase> notificationUseCaseProvider,
      Provider<YLNotifier> notifierProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<YLAuthRepository> authRepositoryProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<ActivationManager> activationManagerProvider,
      Provider<YLTangerine> tangerineProvider) {
    return new YLMainActivity_MembersInjector(notificationUseCaseProvider, notifierProvider, authenticationManagerProvider, authRepositoryProvider, billingManagerProvider, permissionManagerProvider, activationManagerProvider, tangerineProvider);
  }

  @Override
  public void injectMembers(YLMainActivity instance) {
    // The superclass field is set first through the parent injector's setter, and then the fields
    // declared for YLMainActivity follow. Each get() runs at injection time, so a provider that is
    // not scoped yields a new object for each activity.
    YLFragmentActivity_MembersInjector.injectNotificationUseCase(instance, notificationUseCaseProvider.get());
    injectNotifier(instance, notifierProvider.get());
    injectAuthenticationManager(instance, authenticationManagerProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectBillingManager(instance, billingManagerProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    // The activationManagerProvider value goes into the activationCodeManager field.
    injectActivationCodeManager(instance, activationManagerProvider.get());
    // The YLTangerine value is stored in the tangerineModule field.
    injectTangerineModule(instance, tangerineProvider.get());
  }

  /**
   * Each setter writes the field directly, with no null check or copy.
   */
  public static void injectNotifier(YLMainActivity instance, YLNotifier notifier) {
    instance.notifier = notifier;
  }

  public static void injectAuthenticationManager(YLMainActivity instance,
      AuthenticationManager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }

  public static void injectAuthRepository(YLMainActivity instance, YLAuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectBillingManager(YLMainActivity instance, BillingManager billingManager) {
    instance.billingManager = billingManager;
  }

  public static void injectPermissionManager(YLMainActivity instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectActivationCodeManager(YLMainActivity instance,
      ActivationManager activationCodeManager) {
    instance.activationCodeManager = activationCodeManager;
  }

  public static void injectTangerineModule(YLMainActivity instance, YLTangerine tangerineModule) {
    instance.tangerineModule = tangerineModule;
  }
}
