/*
 * Hands out CardItemBComposeViewBuilder objects through the Provider interface. Every get call
 * builds a new instance, and create returns the single factory kept in InstanceHolder.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import javax.inject.Provider;

public final class CardItemBComposeViewBuilder_Factory implements Provider {
  @Override
  public CardItemBComposeViewBuilder get() {
    return newInstance();
  }

  public static CardItemBComposeViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardItemBComposeViewBuilder newInstance() {
    return new CardItemBComposeViewBuilder();
  }

  /**
   * The JVM initialises this class on first use, so INSTANCE is created once and lazily.
   */
  public static final class InstanceHolder {
    public static final CardItemBComposeViewBuilder_Factory INSTANCE = new CardItemBComposeViewBuilder_Factory();
  }
}
