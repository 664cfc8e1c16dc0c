/*
 * Supplies ButtonBlockViewBuilder instances. create returns the single factory held by
 * InstanceHolder, and get delegates to newInstance, which builds a new dependency-free builder
 * each time.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block;

import javax.inject.Provider;

public final class ButtonBlockViewBuilder_Factory implements Provider<ButtonBlockViewBuilder> {
  @Override
  public ButtonBlockViewBuilder get() {
    return newInstance();
  }

  public static ButtonBlockViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ButtonBlockViewBuilder newInstance() {
    return new ButtonBlockViewBuilder();
  }

  public static final class InstanceHolder {
    public static final ButtonBlockViewBuilder_Factory INSTANCE = new ButtonBlockViewBuilder_Factory();
  }
}
