/*
 * Supplies AnywhereActivityResultLauncher objects: get() builds a new launcher on every call,
 * while create() returns one shared factory that the nested holder class creates when it is first
 * used.
 */
package li.yapp.sdk.core.presentation.util;

import javax.inject.Provider;

public final class AnywhereActivityResultLauncher_Factory implements Provider<AnywhereActivityResultLauncher> {
  @Override
  public AnywhereActivityResultLauncher get() {
    return newInstance();
  }

  public static AnywhereActivityResultLauncher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnywhereActivityResultLauncher newInstance() {
    return new AnywhereActivityResultLauncher();
  }

  public static final class InstanceHolder {
    public static final AnywhereActivityResultLauncher_Factory INSTANCE = new AnywhereActivityResultLauncher_Factory();
  }
}
