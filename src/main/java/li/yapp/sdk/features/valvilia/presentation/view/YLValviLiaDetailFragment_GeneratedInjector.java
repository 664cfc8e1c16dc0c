package li.yapp.sdk.features.valvilia.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLValviLiaDetailFragment} has the component inject {@link YLValviLiaDetailFragment}.
 */
@OriginatingElement(topLevelClass = YLValviLiaDetailFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLValviLiaDetailFragment_GeneratedInjector {
  void injectYLValviLiaDetailFragment(YLValviLiaDetailFragment yLValviLiaDetailFragment);
}
