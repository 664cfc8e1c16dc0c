/*
 * Declares the member-injection method for YLPhotoDetailFragment, installed in FragmentComponent
 * so that component implements it.
 */
package li.yapp.sdk.features.photo.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLPhotoDetailFragment} has the component inject {@link YLPhotoDetailFragment}.
 */
@OriginatingElement(topLevelClass = YLPhotoDetailFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLPhotoDetailFragment_GeneratedInjector {
  void injectYLPhotoDetailFragment(YLPhotoDetailFragment yLPhotoDetailFragment);
}
