/*
 * @InstallIn(FragmentComponent.class) makes the fragment component implement this interface. The
 * cast in Hilt_YLARCoreAugmentedImageFragment.inject() requires the instance to be a
 * YLARCoreAugmentedImageFragment.
 */
package li.yapp.sdk.features.ar.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLARCoreAugmentedImageFragment} has the component inject
 * {@link YLARCoreAugmentedImageFragment}.
 */
@OriginatingElement(topLevelClass = YLARCoreAugmentedImageFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLARCoreAugmentedImageFragment_GeneratedInjector {
  void injectYLARCoreAugmentedImageFragment(YLARCoreAugmentedImageFragment yLARCoreAugmentedImageFragment);
}
