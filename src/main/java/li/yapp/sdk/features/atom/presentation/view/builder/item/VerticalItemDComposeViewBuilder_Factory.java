/*
 * Hands out VerticalItemDComposeViewBuilder objects through the Provider interface. get calls
 * newInstance, which uses the no-argument constructor each time, and create reuses one static
 * factory.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import javax.inject.Provider;

public final class VerticalItemDComposeViewBuilder_Factory implements Provider {
  @Override
  public VerticalItemDComposeViewBuilder get() {
    return newInstance();
  }

  public static VerticalItemDComposeViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VerticalItemDComposeViewBuilder newInstance() {
    return new VerticalItemDComposeViewBuilder();
  }

  /**
   * INSTANCE is created once, when this holder class is first loaded.
   */
  public static final class InstanceHolder {
    public static final VerticalItemDComposeViewBuilder_Factory INSTANCE = new VerticalItemDComposeViewBuilder_Factory();
  }
}
