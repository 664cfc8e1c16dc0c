/*
 * Hilt installs this interface in FragmentComponent, which then implements its one method to fill
 * YLHomeHorizontalFragment's injected members; OriginatingElement ties the interface to that
 * fragment class.
 */
package li.yapp.sdk.features.animationlayout.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the fragment component injects {@link YLHomeHorizontalFragment}.
 */
@OriginatingElement(topLevelClass = YLHomeHorizontalFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLHomeHorizontalFragment_GeneratedInjector {
  void injectYLHomeHorizontalFragment(YLHomeHorizontalFragment yLHomeHorizontalFragment);
}
