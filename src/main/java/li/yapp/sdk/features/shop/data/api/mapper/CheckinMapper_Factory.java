/*
 * Creates CheckinMapper objects, which need no dependencies. create hands out one shared factory
 * from InstanceHolder, while get and newInstance still build a new mapper on each call.
 */
package li.yapp.sdk.features.shop.data.api.mapper;

import javax.inject.Provider;

public final class CheckinMapper_Factory implements Provider<CheckinMapper> {
  @Override
  public CheckinMapper get() {
    return newInstance();
  }

  public static CheckinMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckinMapper newInstance() {
    return new CheckinMapper();
  }

  /**
   * INSTANCE is built when this holder class is first initialized, which happens on the first
   * create call.
   */
  public static final class InstanceHolder {
    public static final CheckinMapper_Factory INSTANCE = new CheckinMapper_Factory();
  }
}
