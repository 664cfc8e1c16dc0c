package li.yapp.sdk.features.valvilia.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLValviLiaCategoryFragment} has the component inject {@link YLValviLiaCategoryFragment}.
 */
@OriginatingElement(topLevelClass = YLValviLiaCategoryFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLValviLiaCategoryFragment_GeneratedInjector {
  void injectYLValviLiaCategoryFragment(YLValviLiaCategoryFragment yLValviLiaCategoryFragment);
}
