/*
 * Hands out VerticalItemBComposeViewBuilder objects through the Provider interface. get never
 * caches: each call goes through newInstance to a new builder, while create returns one shared
 * factory.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import javax.inject.Provider;

public final class VerticalItemBComposeViewBuilder_Factory implements Provider {
  @Override
  public VerticalItemBComposeViewBuilder get() {
    return newInstance();
  }

  public static VerticalItemBComposeViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VerticalItemBComposeViewBuilder newInstance() {
    return new VerticalItemBComposeViewBuilder();
  }

  /**
   * The nested class lets the shared factory be created only on first use.
   */
  public static final class InstanceHolder {
    public static final VerticalItemBComposeViewBuilder_Factory INSTANCE = new VerticalItemBComposeViewBuilder_Factory();
  }
}
