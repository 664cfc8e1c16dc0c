package li.yapp.sdk.features.catalog.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLProductDetailVerticalFragment} has the component inject {@link YLProductDetailVerticalFragment}.
 */
@OriginatingElement(topLevelClass = YLProductDetailVerticalFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLProductDetailVerticalFragment_GeneratedInjector {
  void injectYLProductDetailVerticalFragment(YLProductDetailVerticalFragment yLProductDetailVerticalFragment);
}
