/*
 * Installed in FragmentComponent, so injection through it draws on fragment-level bindings and
 * those of the parent components. Its one method fills every @Inject member of the card content
 * fragment.
 */
package li.yapp.sdk.features.point2.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLPointCardContentFragment} has the component inject {@link YLPointCardContentFragment}.
 */
@OriginatingElement(topLevelClass = YLPointCardContentFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLPointCardContentFragment_GeneratedInjector {
  void injectYLPointCardContentFragment(YLPointCardContentFragment yLPointCardContentFragment);
}
