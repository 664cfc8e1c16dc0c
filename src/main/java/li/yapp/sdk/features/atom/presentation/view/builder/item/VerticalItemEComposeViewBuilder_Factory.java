/*
 * Hands out VerticalItemEComposeViewBuilder objects through the Provider interface. Every get call
 * returns a new builder, while create returns the one factory kept below.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import javax.inject.Provider;

public final class VerticalItemEComposeViewBuilder_Factory implements Provider {
  @Override
  public VerticalItemEComposeViewBuilder get() {
    return newInstance();
  }

  public static VerticalItemEComposeViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VerticalItemEComposeViewBuilder newInstance() {
    return new VerticalItemEComposeViewBuilder();
  }

  /**
   * Lazy holder: the JVM builds INSTANCE on the first call to create.
   */
  public static final class InstanceHolder {
    public static final VerticalItemEComposeViewBuilder_Factory INSTANCE = new VerticalItemEComposeViewBuilder_Factory();
  }
}
