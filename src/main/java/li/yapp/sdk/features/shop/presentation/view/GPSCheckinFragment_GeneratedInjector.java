/*
 * Hilt entry point installed in FragmentComponent for GPSCheckinFragment. The fragment component
 * implements injectGPSCheckinFragment, which fills the fragment's @Inject members;
 * OriginatingElement names the fragment as its source class.
 */
package li.yapp.sdk.features.shop.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_GPSCheckinFragment} has the component inject {@link GPSCheckinFragment}.
 */
@OriginatingElement(topLevelClass = GPSCheckinFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GPSCheckinFragment_GeneratedInjector {
  void injectGPSCheckinFragment(GPSCheckinFragment gPSCheckinFragment);
}
