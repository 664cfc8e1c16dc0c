/*
 * The one method lets the fragment-scoped Hilt component fill the injected members of a
 * YLBioFragment; installing it in FragmentComponent is what gives that component the method.
 */
package li.yapp.sdk.features.freelayout;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLBioFragment} has the component inject {@link YLBioFragment}.
 */
@OriginatingElement(topLevelClass = YLBioFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLBioFragment_GeneratedInjector {
  void injectYLBioFragment(YLBioFragment yLBioFragment);
}
