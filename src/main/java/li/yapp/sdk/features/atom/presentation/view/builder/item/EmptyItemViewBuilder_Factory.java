/*
 * Hands out EmptyItemViewBuilder objects through the Provider interface. Each get call builds a
 * new one, and create gives back the one shared factory stored in InstanceHolder.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import javax.inject.Provider;

public final class EmptyItemViewBuilder_Factory implements Provider {
  @Override
  public EmptyItemViewBuilder get() {
    return newInstance();
  }

  public static EmptyItemViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmptyItemViewBuilder newInstance() {
    return new EmptyItemViewBuilder();
  }

  /**
   * Class loading initialises INSTANCE once, on first access.
   */
  public static final class InstanceHolder {
    public static final EmptyItemViewBuilder_Factory INSTANCE = new EmptyItemViewBuilder_Factory();
  }
}
