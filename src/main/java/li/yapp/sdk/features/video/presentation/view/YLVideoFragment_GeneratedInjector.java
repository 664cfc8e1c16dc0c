/*
 * The fragment component extends this interface, so casting that component to it and calling
 * injectYLVideoFragment fills a YLVideoFragment's injected fields.
 */
package li.yapp.sdk.features.video.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the fragment component injects {@link YLVideoFragment}.
 */
@OriginatingElement(topLevelClass = YLVideoFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLVideoFragment_GeneratedInjector {
  void injectYLVideoFragment(YLVideoFragment yLVideoFragment);
}
