/*
 * Supplies ErrorViewBuilder instances. create always returns the one shared factory, while get and
 * newInstance build a fresh builder on every call, since the builder needs no dependencies.
 */
package li.yapp.sdk.features.atom.presentation.view.builder;

import javax.inject.Provider;

public final class ErrorViewBuilder_Factory implements Provider<ErrorViewBuilder> {
  @Override
  public ErrorViewBuilder get() {
    return newInstance();
  }

  public static ErrorViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ErrorViewBuilder newInstance() {
    return new ErrorViewBuilder();
  }

  /**
   * The nested holder class defers creating the shared factory until create first touches it,
   * through ordinary class initialization.
   */
  public static final class InstanceHolder {
    public static final ErrorViewBuilder_Factory INSTANCE = new ErrorViewBuilder_Factory();
  }
}
