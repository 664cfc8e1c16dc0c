/*
 * Creates ScrollMenuDataMapper instances from an Android Context: each get() reads the context
 * from the held provider and builds a new mapper through newInstance, which callers that already
 * hold a Context can use directly.
 */
package li.yapp.sdk.features.scrollmenu.data.api.mapper;

import android.content.Context;

import javax.inject.Provider;

public final class ScrollMenuDataMapper_Factory implements Provider<ScrollMenuDataMapper> {
  public final Provider<Context> contextProvider;

  public ScrollMenuDataMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ScrollMenuDataMapper get() {
    return newInstance(contextProvider.get());
  }

  public static ScrollMenuDataMapper_Factory create(Provider<Context> contextProvider) {
    return new ScrollMenuDataMapper_Factory(contextProvider);
  }

  public static ScrollMenuDataMapper newInstance(Context context) {
    return new ScrollMenuDataMapper(context);
  }
}
