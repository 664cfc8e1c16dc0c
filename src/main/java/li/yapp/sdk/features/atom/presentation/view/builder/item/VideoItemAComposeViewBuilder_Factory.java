/*
 * Builds VideoItemAComposeViewBuilder objects, each given an ExoPlayerInstancePool. The pool comes
 * from the stored provider when get runs, and create makes a new factory on every call instead of
 * a shared one.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.item;

import javax.inject.Provider;

import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool;

public final class VideoItemAComposeViewBuilder_Factory implements Provider {
  public final Provider<ExoPlayerInstancePool> poolProvider;

  public VideoItemAComposeViewBuilder_Factory(Provider<ExoPlayerInstancePool> poolProvider) {
    this.poolProvider = poolProvider;
  }

  @Override
  public VideoItemAComposeViewBuilder get() {
    // The pool is requested on each get call, so whether builders share one pool depends only on
    // what poolProvider returns.
    return newInstance(poolProvider.get());
  }

  public static VideoItemAComposeViewBuilder_Factory create(
      Provider<ExoPlayerInstancePool> poolProvider) {
    return new VideoItemAComposeViewBuilder_Factory(poolProvider);
  }

  public static VideoItemAComposeViewBuilder newInstance(ExoPlayerInstancePool pool) {
    return new VideoItemAComposeViewBuilder(pool);
  }
}
