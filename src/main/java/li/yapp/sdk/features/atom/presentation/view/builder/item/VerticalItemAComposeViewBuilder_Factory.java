/*
 * Hands out VerticalItemAComposeViewBuilder objects through the Provider interface. Each get call
 * constructs a new builder with no arguments, while create always returns the same stateless
 * factory.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import javax.inject.Provider;

public final class VerticalItemAComposeViewBuilder_Factory implements Provider {
  @Override
  public VerticalItemAComposeViewBuilder get() {
    return newInstance();
  }

  public static VerticalItemAComposeViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VerticalItemAComposeViewBuilder newInstance() {
    return new VerticalItemAComposeViewBuilder();
  }

  /**
   * Initialised lazily, the first time create reads this field.
   */
  public static final class InstanceHolder {
    public static final VerticalItemAComposeViewBuilder_Factory INSTANCE = new VerticalItemAComposeViewBuilder_Factory();
  }
}
