/*
 * Supplies CarouselBlockViewBuilder instances. Each one is built with the map from blueprint class
 * to builder provider that the held provider returns when get runs. Because the map is read again
 * on every call, each builder receives whatever map the provider gives at that moment. newInstance
 * takes a map directly from callers that already hold one.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block;

import java.util.Map;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder;

import javax.inject.Provider;

public final class CarouselBlockViewBuilder_Factory implements Provider<CarouselBlockViewBuilder> {
  /**
   * Has the same key and value shape as the builders map injected into AtomFragment: blueprint
   * classes mapped to providers of their builders.
   */
  public final Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> builderMapProvider;

  public CarouselBlockViewBuilder_Factory(
      Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> builderMapProvider) {
    this.builderMapProvider = builderMapProvider;
  }

  @Override
  public CarouselBlockViewBuilder get() {
    return newInstance(builderMapProvider.get());
  }

  public static CarouselBlockViewBuilder_Factory create(
      Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> builderMapProvider) {
    return new CarouselBlockViewBuilder_Factory(builderMapProvider);
  }

  public static CarouselBlockViewBuilder newInstance(
      Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>> builderMap) {
    return new CarouselBlockViewBuilder(builderMap);
  }
}
