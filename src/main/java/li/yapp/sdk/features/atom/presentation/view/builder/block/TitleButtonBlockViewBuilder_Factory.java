/*
 * Supplies TitleButtonBlockViewBuilder instances. The factory itself is a single shared object
 * returned by create, while each get or newInstance call constructs a new builder that needs no
 * dependencies.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block;

import javax.inject.Provider;

public final class TitleButtonBlockViewBuilder_Factory implements Provider<TitleButtonBlockViewBuilder> {
  @Override
  public TitleButtonBlockViewBuilder get() {
    return newInstance();
  }

  public static TitleButtonBlockViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TitleButtonBlockViewBuilder newInstance() {
    return new TitleButtonBlockViewBuilder();
  }

  public static final class InstanceHolder {
    public static final TitleButtonBlockViewBuilder_Factory INSTANCE = new TitleButtonBlockViewBuilder_Factory();
  }
}
