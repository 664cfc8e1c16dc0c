/*
 * Lets the fragment component fill a YLValviLiaSearchMultipleSelectionFragment's injected members.
 * Because the interface is installed in that component, the component implements it, and the
 * fragment's base class casts its component to this type to call the one method.
 */
package li.yapp.sdk.features.valvilia.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLValviLiaSearchMultipleSelectionFragment} has the component inject {@link YLValviLiaSearchMultipleSelectionFragment}.
 */
@OriginatingElement(topLevelClass = YLValviLiaSearchMultipleSelectionFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLValviLiaSearchMultipleSelectionFragment_GeneratedInjector {
  void injectYLValviLiaSearchMultipleSelectionFragment(YLValviLiaSearchMultipleSelectionFragment yLValviLiaSearchMultipleSelectionFragment);
}
