/*
 * Declares the one method by which FragmentComponent fills the injected members of
 * YLPrDetailFragment; because it is installed there, the component implements this interface and
 * can be cast to it.
 */
package li.yapp.sdk.features.news.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLPrDetailFragment} has the component inject {@link YLPrDetailFragment}.
 */
@OriginatingElement(topLevelClass = YLPrDetailFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLPrDetailFragment_GeneratedInjector {
  void injectYLPrDetailFragment(YLPrDetailFragment yLPrDetailFragment);
}
