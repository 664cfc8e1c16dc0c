/*
 * Supplies MainSpaceViewBuilder instances through the javax.inject Provider contract. The factory
 * holds a provider of the map from blueprint classes to builder providers. Each get() resolves
 * that map and constructs a new builder around it. The static create and newInstance methods let
 * callers build either the factory or a builder directly.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.space;

import javax.inject.Provider;

import java.util.Map;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder;

public final class MainSpaceViewBuilder_Factory implements Provider<MainSpaceViewBuilder> {
  public final Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> builders;

  public MainSpaceViewBuilder_Factory(
      Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> builders) {
    this.builders = builders;
  }

  @Override
  public MainSpaceViewBuilder get() {
    return newInstance(builders.get());
  }

  public static MainSpaceViewBuilder_Factory create(
      Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> builders) {
    return new MainSpaceViewBuilder_Factory(builders);
  }

  public static MainSpaceViewBuilder newInstance(
      Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>> builders) {
    return new MainSpaceViewBuilder(builders);
  }
}
