/*
 * Hands out HorizontalItemCComposeViewBuilder objects through the Provider interface. get builds a
 * new builder through newInstance on each call, and create hands back the shared factory below.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import javax.inject.Provider;

public final class HorizontalItemCComposeViewBuilder_Factory implements Provider {
  @Override
  public HorizontalItemCComposeViewBuilder get() {
    return newInstance();
  }

  public static HorizontalItemCComposeViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HorizontalItemCComposeViewBuilder newInstance() {
    return new HorizontalItemCComposeViewBuilder();
  }

  /**
   * INSTANCE is created lazily the first time this holder class is used.
   */
  public static final class InstanceHolder {
    public static final HorizontalItemCComposeViewBuilder_Factory INSTANCE = new HorizontalItemCComposeViewBuilder_Factory();
  }
}
