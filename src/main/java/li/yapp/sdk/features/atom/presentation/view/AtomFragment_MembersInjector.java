/*
 * Fills the three injectable fields of an AtomFragment. injectMembers asks each provider for a
 * value and writes it into the fragment through the matching static inject method. Every call
 * pulls fresh values and overwrites the fields, so it must run before the fragment reads
 * permissionManager, viewModelFactory or builders. The static setters can also be called alone to
 * set one field from a value the caller already has.
 */
package li.yapp.sdk.features.atom.presentation.view;

import java.util.Map;

import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AtomFragment_MembersInjector implements MembersInjector<AtomFragment> {
  public final Provider<PermissionManager> permissionManagerProvider;

  public final Provider<AtomViewModel.Factory> viewModelFactoryProvider;

  /**
   * Maps a blueprint class to the provider of the builder that draws it. The fragment's builders
   * field receives this map unchanged.
   */
  public final Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> buildersProvider;

  public AtomFragment_MembersInjector(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<AtomViewModel.Factory> viewModelFactoryProvider,
      Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> buildersProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.buildersProvider = buildersProvider;
  }

  public static MembersInjector<AtomFragment> create(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<AtomViewModel.Factory> viewModelFactoryProvider,
      Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> buildersProvider) {
    return new AtomFragment_MembersInjector(permissionManagerProvider, viewModelFactoryProvider, buildersProvider);
  }

  @Override
  public void injectMembers(AtomFragment instance) {
    // Fields are set in this order: permission manager, view model factory, builders. Each
    // provider is asked for exactly one value per call.
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBuilders(instance, buildersProvider.get());
  }

  public static void injectPermissionManager(AtomFragment instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectViewModelFactory(AtomFragment instance,
      AtomViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The map is stored as passed in. Later changes a caller makes to that same map object are seen
   * by the fragment.
   */
  public static void injectBuilders(AtomFragment instance,
      Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>> builders) {
    instance.builders = builders;
  }
}
