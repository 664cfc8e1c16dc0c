/*
 * Builds BasicPageViewBuilder objects from a map that links each ViewBlueprint subclass to a
 * Provider of ComposableBuilder. get reads the map from the stored provider and passes it straight
 * to the constructor.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.page;

import javax.inject.Provider;

import java.util.Map;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder;

public final class BasicPageViewBuilder_Factory implements Provider {
  /**
   * The map's values are providers, not built ComposableBuilder objects, so this factory never
   * creates the individual item builders itself.
   */
  public final Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> viewBuilderMapProvider;

  public BasicPageViewBuilder_Factory(
      Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> viewBuilderMapProvider) {
    this.viewBuilderMapProvider = viewBuilderMapProvider;
  }

  @Override
  public BasicPageViewBuilder get() {
    // The map is fetched again on every get call and is not cached in this factory.
    return newInstance(viewBuilderMapProvider.get());
  }

  public static BasicPageViewBuilder_Factory create(
      Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> viewBuilderMapProvider) {
    return new BasicPageViewBuilder_Factory(viewBuilderMapProvider);
  }

  /**
   * Lets callers pass a map they already hold, skipping the provider; it is used as given.
   */
  public static BasicPageViewBuilder newInstance(
      Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>> viewBuilderMap) {
    return new BasicPageViewBuilder(viewBuilderMap);
  }
}
