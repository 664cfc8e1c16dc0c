package li.yapp.sdk.features.valvilia.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLValviLiaCategoryChildFragment} has the component inject {@link YLValviLiaCategoryChildFragment}.
 */
@OriginatingElement(topLevelClass = YLValviLiaCategoryChildFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLValviLiaCategoryChildFragment_GeneratedInjector {
  void injectYLValviLiaCategoryChildFragment(YLValviLiaCategoryChildFragment yLValviLiaCategoryChildFragment);
}
