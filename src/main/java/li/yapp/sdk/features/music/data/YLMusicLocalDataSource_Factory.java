/*
 * Part of the injection wiring for the music data layer. create and the constructor only store the
 * two providers, and nothing is resolved until get() runs.
 */
package li.yapp.sdk.features.music.data;

import android.content.Context;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a YLMusicLocalDataSource from a Context and a CoroutineDispatcher, reading both providers
 * on each call.
 */
public final class YLMusicLocalDataSource_Factory implements Provider<YLMusicLocalDataSource> {
  public final Provider<Context> contextProvider;

  /**
   * Supplies the CoroutineDispatcher that newInstance passes as the second constructor argument,
   * named store.
   */
  public final Provider<CoroutineDispatcher> storeProvider;

  public YLMusicLocalDataSource_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> storeProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public YLMusicLocalDataSource get() {
    return newInstance(contextProvider.get(), storeProvider.get());
  }

  public static YLMusicLocalDataSource_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> storeProvider) {
    return new YLMusicLocalDataSource_Factory(contextProvider, storeProvider);
  }

  /**
   * Lets callers that already hold a Context and a dispatcher skip the providers. The argument
   * order must match the YLMusicLocalDataSource constructor.
   */
  public static YLMusicLocalDataSource newInstance(Context context, CoroutineDispatcher store) {
    return new YLMusicLocalDataSource(context, store);
  }
}
