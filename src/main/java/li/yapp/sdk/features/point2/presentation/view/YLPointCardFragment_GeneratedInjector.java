/*
 * Installed in FragmentComponent, so the point-card fragment's repository, cookie manager and view
 * model factory come from fragment-level bindings and the parent components.
 */
package li.yapp.sdk.features.point2.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLPointCardFragment} has the component inject {@link YLPointCardFragment}.
 */
@OriginatingElement(topLevelClass = YLPointCardFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLPointCardFragment_GeneratedInjector {
  void injectYLPointCardFragment(YLPointCardFragment yLPointCardFragment);
}
