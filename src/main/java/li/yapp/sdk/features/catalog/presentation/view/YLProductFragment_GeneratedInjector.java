package li.yapp.sdk.features.catalog.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLProductFragment} has the component inject {@link YLProductFragment}.
 */
@OriginatingElement(topLevelClass = YLProductFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLProductFragment_GeneratedInjector {
  void injectYLProductFragment(YLProductFragment yLProductFragment);
}
