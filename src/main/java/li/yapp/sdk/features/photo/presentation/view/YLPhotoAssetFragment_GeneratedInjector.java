/*
 * Declares the member-injection method for YLPhotoAssetFragment, installed in FragmentComponent so
 * that component implements it.
 */
package li.yapp.sdk.features.photo.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLPhotoAssetFragment} has the component inject {@link YLPhotoAssetFragment}.
 */
@OriginatingElement(topLevelClass = YLPhotoAssetFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLPhotoAssetFragment_GeneratedInjector {
  void injectYLPhotoAssetFragment(YLPhotoAssetFragment yLPhotoAssetFragment);
}
