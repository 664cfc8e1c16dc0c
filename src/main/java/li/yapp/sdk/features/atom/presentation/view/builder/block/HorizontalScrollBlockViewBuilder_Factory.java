/*
 * Supplies HorizontalScrollBlockViewBuilder instances, each built around a map from blueprint
 * class to builder provider. get asks the held provider for the map on every call, so builders
 * made at different times may receive different maps if the provider returns new ones. newInstance
 * skips the provider and uses the given map.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block;

import java.util.Map;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder;

import javax.inject.Provider;

public final class HorizontalScrollBlockViewBuilder_Factory implements Provider<HorizontalScrollBlockViewBuilder> {
  /**
   * Uses the same map type that AtomFragment receives as builders, so nested blueprints can be
   * matched to builders by class.
   */
  public final Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> builderMapProvider;

  public HorizontalScrollBlockViewBuilder_Factory(
      Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> builderMapProvider) {
    this.builderMapProvider = builderMapProvider;
  }

  @Override
  public HorizontalScrollBlockViewBuilder get() {
    return newInstance(builderMapProvider.get());
  }

  public static HorizontalScrollBlockViewBuilder_Factory create(
      Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> builderMapProvider) {
    return new HorizontalScrollBlockViewBuilder_Factory(builderMapProvider);
  }

  public static HorizontalScrollBlockViewBuilder newInstance(
      Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>> builderMap) {
    return new HorizontalScrollBlockViewBuilder(builderMap);
  }
}
