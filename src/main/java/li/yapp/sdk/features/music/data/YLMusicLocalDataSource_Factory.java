package li.yapp.sdk.features.music.data;

import android.content.Context;

import gm.a_2;

import lo.a0_2;

/**
 * Builds a YLMusicLocalDataSource from a Context and an a0_2 store, reading both providers on each
 * call.
 */
public final class YLMusicLocalDataSource_Factory implements a_2<YLMusicLocalDataSource> {
  public final a_2<Context> contextProvider;

  public final a_2<a0_2> storeProvider;

  public YLMusicLocalDataSource_Factory(a_2<Context> contextProvider,
      a_2<a0_2> storeProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public YLMusicLocalDataSource get() {
    return newInstance(contextProvider.get(), storeProvider.get());
  }

  public static YLMusicLocalDataSource_Factory create(a_2<Context> contextProvider,
      a_2<a0_2> storeProvider) {
    return new YLMusicLocalDataSource_Factory(contextProvider, storeProvider);
  }

  /**
   * Static so callers that already hold a context and a store can skip the providers.
   */
  public static YLMusicLocalDataSource newInstance(Context context, a0_2 store) {
    return new YLMusicLocalDataSource(context, store);
  }
}
