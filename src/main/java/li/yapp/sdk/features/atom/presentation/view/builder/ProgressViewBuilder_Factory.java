/*
 * Supplies ProgressViewBuilder instances. Every call to create hands back the same factory object,
 * but each get or newInstance call builds a new builder that takes no arguments.
 */
package li.yapp.sdk.features.atom.presentation.view.builder;

import javax.inject.Provider;

public final class ProgressViewBuilder_Factory implements Provider<ProgressViewBuilder> {
  @Override
  public ProgressViewBuilder get() {
    return newInstance();
  }

  public static ProgressViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProgressViewBuilder newInstance() {
    return new ProgressViewBuilder();
  }

  public static final class InstanceHolder {
    public static final ProgressViewBuilder_Factory INSTANCE = new ProgressViewBuilder_Factory();
  }
}
