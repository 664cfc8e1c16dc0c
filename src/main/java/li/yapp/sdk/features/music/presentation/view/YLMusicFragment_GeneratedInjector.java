/*
 * Hilt entry point installed in FragmentComponent and tied to YLMusicFragment. Through it, the
 * fragment's Hilt base class asks the component to fill injected members such as
 * permissionManager.
 */
package li.yapp.sdk.features.music.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLMusicFragment} has the component inject {@link YLMusicFragment}.
 */
@OriginatingElement(topLevelClass = YLMusicFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLMusicFragment_GeneratedInjector {
  void injectYLMusicFragment(YLMusicFragment yLMusicFragment);
}
