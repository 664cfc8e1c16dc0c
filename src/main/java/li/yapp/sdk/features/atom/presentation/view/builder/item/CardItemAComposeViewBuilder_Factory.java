/*
 * Hands out CardItemAComposeViewBuilder objects through the Provider interface. Each get call
 * constructs a new builder with no arguments, while create always returns one shared factory.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import javax.inject.Provider;

public final class CardItemAComposeViewBuilder_Factory implements Provider {
  @Override
  public CardItemAComposeViewBuilder get() {
    return newInstance();
  }

  public static CardItemAComposeViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardItemAComposeViewBuilder newInstance() {
    return new CardItemAComposeViewBuilder();
  }

  /**
   * The nested holder class means the shared factory is built only when create first reads
   * INSTANCE.
   */
  public static final class InstanceHolder {
    public static final CardItemAComposeViewBuilder_Factory INSTANCE = new CardItemAComposeViewBuilder_Factory();
  }
}
