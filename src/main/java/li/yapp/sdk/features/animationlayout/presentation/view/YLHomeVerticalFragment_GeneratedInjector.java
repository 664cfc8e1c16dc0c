/*
 * Because of @InstallIn(FragmentComponent.class), the fragment component implements this
 * interface. Code holding that component can cast it here and call injectYLHomeVerticalFragment to
 * fill the fragment's injected members.
 */
package li.yapp.sdk.features.animationlayout.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the fragment component injects {@link YLHomeVerticalFragment}.
 */
@OriginatingElement(topLevelClass = YLHomeVerticalFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLHomeVerticalFragment_GeneratedInjector {
  void injectYLHomeVerticalFragment(YLHomeVerticalFragment yLHomeVerticalFragment);
}
