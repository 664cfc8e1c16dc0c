/*
 * Supplies YLAdIDManager objects for injection: get() builds a new one on each call, while
 * create() returns one shared factory that InstanceHolder creates on first use.
 */
package li.yapp.sdk.model;

import javax.inject.Provider;

public final class YLAdIDManager_Factory implements Provider {
  @Override
  public YLAdIDManager get() {
    return newInstance();
  }

  public static YLAdIDManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static YLAdIDManager newInstance() {
    return new YLAdIDManager();
  }

  public static final class InstanceHolder {
    private static final YLAdIDManager_Factory INSTANCE = new YLAdIDManager_Factory();

    private InstanceHolder() {}
  }
}
