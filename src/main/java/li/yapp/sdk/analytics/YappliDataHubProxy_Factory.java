/*
 * Supplies YappliDataHubProxy instances to the injector: get() draws a Context, a Gson and a
 * YappliAnalyticsDataDao from its three providers and passes them, in that order, to newInstance.
 * newInstance can also be called on its own when the three values are already at hand.
 */
package li.yapp.sdk.analytics;

import android.content.Context;

import com.google.gson.Gson;

import li.yapp.sdk.model.database.YappliAnalyticsDataDao;
import javax.inject.Provider;

public final class YappliDataHubProxy_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<YappliAnalyticsDataDao> daoProvider;

  @Override
  public YappliDataHubProxy get() {
    // Each call builds a fresh proxy; whether the three dependencies are shared between proxies
    // depends on how their providers are scoped.
    return newInstance(contextProvider.get(), gsonProvider.get(), daoProvider.get());
  }

  public YappliDataHubProxy_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<YappliAnalyticsDataDao> daoProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.daoProvider = daoProvider;
  }

  public static YappliDataHubProxy_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<YappliAnalyticsDataDao> daoProvider) {
    return new YappliDataHubProxy_Factory(contextProvider, gsonProvider, daoProvider);
  }

  public static YappliDataHubProxy newInstance(Context context, Gson gson,
      YappliAnalyticsDataDao dao) {
    return new YappliDataHubProxy(context, gson, dao);
  }
}
