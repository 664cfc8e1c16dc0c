/*
 * Installed in FragmentComponent, so Hilt_YLPhotoFrameFragment.inject can cast the fragment
 * component to this interface and fill YLPhotoFrameFragment's fields.
 */
package li.yapp.sdk.features.photoframe.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the fragment component injects {@link YLPhotoFrameFragment}.
 */
@OriginatingElement(topLevelClass = YLPhotoFrameFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLPhotoFrameFragment_GeneratedInjector {
  void injectYLPhotoFrameFragment(YLPhotoFrameFragment yLPhotoFrameFragment);
}
