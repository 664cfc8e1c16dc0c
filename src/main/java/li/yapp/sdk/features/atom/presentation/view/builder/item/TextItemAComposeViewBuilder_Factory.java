/*
 * Hands out TextItemAComposeViewBuilder objects through the Provider interface. get makes a new
 * builder on every call through newInstance, and create returns the one factory held here.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import javax.inject.Provider;

public final class TextItemAComposeViewBuilder_Factory implements Provider {
  @Override
  public TextItemAComposeViewBuilder get() {
    return newInstance();
  }

  public static TextItemAComposeViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TextItemAComposeViewBuilder newInstance() {
    return new TextItemAComposeViewBuilder();
  }

  /**
   * INSTANCE is built on first access, when the JVM initialises this class.
   */
  public static final class InstanceHolder {
    public static final TextItemAComposeViewBuilder_Factory INSTANCE = new TextItemAComposeViewBuilder_Factory();
  }
}
