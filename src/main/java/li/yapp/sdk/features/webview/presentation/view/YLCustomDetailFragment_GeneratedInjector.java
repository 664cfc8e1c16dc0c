/*
 * Because the entry point is installed in FragmentComponent, its method is found on the
 * fragment-level component. It takes an existing fragment and sets its @Inject fields in place.
 */
package li.yapp.sdk.features.webview.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLCustomDetailFragment} has the component inject {@link YLCustomDetailFragment}.
 */
@OriginatingElement(topLevelClass = YLCustomDetailFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLCustomDetailFragment_GeneratedInjector {
  /**
   * Called with the fragment itself. The fields it fills are the five written by
   * YLCustomDetailFragment_MembersInjector.
   */
  void injectYLCustomDetailFragment(YLCustomDetailFragment yLCustomDetailFragment);
}
