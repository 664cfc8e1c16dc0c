/*
 * Declares the member-injection method for YLPhotoFragment, installed in FragmentComponent so that
 * component implements it.
 */
package li.yapp.sdk.features.photo.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLPhotoFragment} has the component inject {@link YLPhotoFragment}.
 */
@OriginatingElement(topLevelClass = YLPhotoFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLPhotoFragment_GeneratedInjector {
  void injectYLPhotoFragment(YLPhotoFragment yLPhotoFragment);
}
