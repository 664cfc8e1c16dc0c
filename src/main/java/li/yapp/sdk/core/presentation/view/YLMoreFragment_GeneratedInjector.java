/*
 * A FragmentComponent entry point whose single method fills YLMoreFragment's @Inject members, so
 * only a fragment-level component can do this injection; YLMoreFragment is its originating class.
 */
package li.yapp.sdk.core.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLMoreFragment} has the component inject {@link YLMoreFragment}.
 */
@OriginatingElement(topLevelClass = YLMoreFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLMoreFragment_GeneratedInjector {
  void injectYLMoreFragment(YLMoreFragment yLMoreFragment);
}
