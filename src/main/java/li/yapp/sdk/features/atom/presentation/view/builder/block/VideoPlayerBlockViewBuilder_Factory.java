/*
 * Supplies VideoPlayerBlockViewBuilder instances, each given the ExoPlayerInstancePool the held
 * provider returns when get runs. Whether the builders share one pool depends on the scope of that
 * provider. newInstance accepts a pool directly from callers that already hold one.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block;

import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool;

import javax.inject.Provider;

public final class VideoPlayerBlockViewBuilder_Factory implements Provider<VideoPlayerBlockViewBuilder> {
  public final Provider<ExoPlayerInstancePool> poolProvider;

  public VideoPlayerBlockViewBuilder_Factory(Provider<ExoPlayerInstancePool> poolProvider) {
    this.poolProvider = poolProvider;
  }

  @Override
  public VideoPlayerBlockViewBuilder get() {
    // The pool is requested on every call, so the pool is never held by this factory between
    // builds.
    return newInstance(poolProvider.get());
  }

  public static VideoPlayerBlockViewBuilder_Factory create(
      Provider<ExoPlayerInstancePool> poolProvider) {
    return new VideoPlayerBlockViewBuilder_Factory(poolProvider);
  }

  public static VideoPlayerBlockViewBuilder newInstance(ExoPlayerInstancePool pool) {
    return new VideoPlayerBlockViewBuilder(pool);
  }
}
