/*
 * Supplies TitleBlockViewBuilder instances. create reuses the factory held in InstanceHolder, and
 * get and newInstance create a new argument-free builder on every call.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block;

import javax.inject.Provider;

public final class TitleBlockViewBuilder_Factory implements Provider<TitleBlockViewBuilder> {
  @Override
  public TitleBlockViewBuilder get() {
    return newInstance();
  }

  public static TitleBlockViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TitleBlockViewBuilder newInstance() {
    return new TitleBlockViewBuilder();
  }

  public static final class InstanceHolder {
    public static final TitleBlockViewBuilder_Factory INSTANCE = new TitleBlockViewBuilder_Factory();
  }
}
