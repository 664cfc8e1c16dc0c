/*
 * Hands out ImageItemAComposeViewBuilder objects through the Provider interface. The builder takes
 * no dependencies, so get simply constructs a new one each call, while create returns one shared
 * factory.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import javax.inject.Provider;

public final class ImageItemAComposeViewBuilder_Factory implements Provider {
  @Override
  public ImageItemAComposeViewBuilder get() {
    return newInstance();
  }

  public static ImageItemAComposeViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageItemAComposeViewBuilder newInstance() {
    return new ImageItemAComposeViewBuilder();
  }

  /**
   * The holder class defers creating INSTANCE until create is first called.
   */
  public static final class InstanceHolder {
    public static final ImageItemAComposeViewBuilder_Factory INSTANCE = new ImageItemAComposeViewBuilder_Factory();
  }
}
