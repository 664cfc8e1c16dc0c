/*
 * Member injector for YLPhotoFrameFragment: it holds one provider for the use case and one for the
 * permission manager, and injectMembers asks each for an instance and writes it straight into the
 * fragment's field. The static inject methods let a component set one field at a time without an
 * injector instance.
 */
package li.yapp.sdk.features.photoframe.presentation.view;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.features.photoframe.domain.usecase.YLPhotoFrameUseCase;

import javax.inject.Provider;

/**
 * Sets the injected fields of {@link YLPhotoFrameFragment}, each from one get() of its provider.
 */
public final class YLPhotoFrameFragment_MembersInjector implements MembersInjector<YLPhotoFrameFragment> {
  public final Provider<YLPhotoFrameUseCase> useCaseProvider;

  public final Provider<PermissionManager> permissionManagerProvider;

  public YLPhotoFrameFragment_MembersInjector(Provider<YLPhotoFrameUseCase> useCaseProvider, Provider<PermissionManager> permissionManagerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  public static MembersInjector<YLPhotoFrameFragment> create(Provider<YLPhotoFrameUseCase> useCaseProvider, Provider<PermissionManager> permissionManagerProvider) {
    return new YLPhotoFrameFragment_MembersInjector(useCaseProvider, permissionManagerProvider);
  }

  @Override
  public void injectMembers(YLPhotoFrameFragment instance) {
    // The use case is set first, then the permission manager; whether get() returns a new or a
    // shared instance depends on the binding's scope.
    injectUseCase(instance, useCaseProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
  }

  @InjectedFieldSignature("li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment.useCase")
  public static void injectUseCase(YLPhotoFrameFragment instance, YLPhotoFrameUseCase useCase) {
    // A direct field write, so the fragment's field must not be private; @InjectedFieldSignature
    // names the field being filled.
    instance.useCase = useCase;
  }

  @InjectedFieldSignature("li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment.permissionManager")
  public static void injectPermissionManager(YLPhotoFrameFragment instance, PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }
}
