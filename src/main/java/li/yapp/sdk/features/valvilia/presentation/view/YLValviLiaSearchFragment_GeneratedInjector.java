package li.yapp.sdk.features.valvilia.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLValviLiaSearchFragment} has the component inject {@link YLValviLiaSearchFragment}.
 */
@OriginatingElement(topLevelClass = YLValviLiaSearchFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLValviLiaSearchFragment_GeneratedInjector {
  void injectYLValviLiaSearchFragment(YLValviLiaSearchFragment yLValviLiaSearchFragment);
}
