/*
 * Supplies PointCardBlockViewBuilder instances. One shared factory comes from create, and each get
 * call goes through newInstance to build a separate builder with no constructor arguments.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block;

import javax.inject.Provider;

public final class PointCardBlockViewBuilder_Factory implements Provider<PointCardBlockViewBuilder> {
  @Override
  public PointCardBlockViewBuilder get() {
    return newInstance();
  }

  public static PointCardBlockViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PointCardBlockViewBuilder newInstance() {
    return new PointCardBlockViewBuilder();
  }

  public static final class InstanceHolder {
    public static final PointCardBlockViewBuilder_Factory INSTANCE = new PointCardBlockViewBuilder_Factory();
  }
}
