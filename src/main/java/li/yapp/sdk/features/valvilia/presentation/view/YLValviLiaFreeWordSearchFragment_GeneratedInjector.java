package li.yapp.sdk.features.valvilia.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLValviLiaFreeWordSearchFragment} has the component inject {@link YLValviLiaFreeWordSearchFragment}.
 */
@OriginatingElement(topLevelClass = YLValviLiaFreeWordSearchFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLValviLiaFreeWordSearchFragment_GeneratedInjector {
  void injectYLValviLiaFreeWordSearchFragment(YLValviLiaFreeWordSearchFragment yLValviLiaFreeWordSearchFragment);
}
