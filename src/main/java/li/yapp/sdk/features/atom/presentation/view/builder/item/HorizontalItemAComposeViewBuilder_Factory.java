/*
 * Hands out HorizontalItemAComposeViewBuilder objects through the Provider interface. get
 * delegates to newInstance, which calls the no-argument constructor each time, while create shares
 * one factory.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import javax.inject.Provider;

public final class HorizontalItemAComposeViewBuilder_Factory implements Provider {
  @Override
  public HorizontalItemAComposeViewBuilder get() {
    return newInstance();
  }

  public static HorizontalItemAComposeViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HorizontalItemAComposeViewBuilder newInstance() {
    return new HorizontalItemAComposeViewBuilder();
  }

  /**
   * Because INSTANCE lives in a nested class, it is built only when create first runs.
   */
  public static final class InstanceHolder {
    public static final HorizontalItemAComposeViewBuilder_Factory INSTANCE = new HorizontalItemAComposeViewBuilder_Factory();
  }
}
