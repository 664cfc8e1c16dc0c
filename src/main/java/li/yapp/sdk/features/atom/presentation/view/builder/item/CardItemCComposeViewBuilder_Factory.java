/*
 * Hands out CardItemCComposeViewBuilder objects through the Provider interface. get and
 * newInstance both construct a new builder on each call, while create reuses one static factory.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import javax.inject.Provider;

public final class CardItemCComposeViewBuilder_Factory implements Provider {
  @Override
  public CardItemCComposeViewBuilder get() {
    return newInstance();
  }

  public static CardItemCComposeViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardItemCComposeViewBuilder newInstance() {
    return new CardItemCComposeViewBuilder();
  }

  /**
   * Lazy holder: INSTANCE is created the first time create touches this class.
   */
  public static final class InstanceHolder {
    public static final CardItemCComposeViewBuilder_Factory INSTANCE = new CardItemCComposeViewBuilder_Factory();
  }
}
