/*
 * Hands out HorizontalItemBComposeViewBuilder objects through the Provider interface. Each get
 * call yields a new builder and never a cached one, while create returns one static factory.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import javax.inject.Provider;

public final class HorizontalItemBComposeViewBuilder_Factory implements Provider {
  @Override
  public HorizontalItemBComposeViewBuilder get() {
    return newInstance();
  }

  public static HorizontalItemBComposeViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HorizontalItemBComposeViewBuilder newInstance() {
    return new HorizontalItemBComposeViewBuilder();
  }

  /**
   * The factory is stateless, so a single lazily created INSTANCE can serve every caller.
   */
  public static final class InstanceHolder {
    public static final HorizontalItemBComposeViewBuilder_Factory INSTANCE = new HorizontalItemBComposeViewBuilder_Factory();
  }
}
