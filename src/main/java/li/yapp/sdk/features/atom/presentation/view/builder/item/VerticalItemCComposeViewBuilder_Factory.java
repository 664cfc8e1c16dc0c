/*
 * Hands out VerticalItemCComposeViewBuilder objects through the Provider interface. A new builder
 * comes from each get call, and create returns the single factory stored in InstanceHolder.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import javax.inject.Provider;

public final class VerticalItemCComposeViewBuilder_Factory implements Provider {
  @Override
  public VerticalItemCComposeViewBuilder get() {
    return newInstance();
  }

  public static VerticalItemCComposeViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VerticalItemCComposeViewBuilder newInstance() {
    return new VerticalItemCComposeViewBuilder();
  }

  /**
   * The factory holds no state, so this one lazily created INSTANCE is reused everywhere.
   */
  public static final class InstanceHolder {
    public static final VerticalItemCComposeViewBuilder_Factory INSTANCE = new VerticalItemCComposeViewBuilder_Factory();
  }
}
