package li.yapp.sdk.features.valvilia.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLValviLiaListFragment} has the component inject {@link YLValviLiaListFragment}.
 */
@OriginatingElement(topLevelClass = YLValviLiaListFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLValviLiaListFragment_GeneratedInjector {
  void injectYLValviLiaListFragment(YLValviLiaListFragment yLValviLiaListFragment);
}
