/*
 * Hilt entry point installed in FragmentComponent for YLScrollMenuFragment. The fragment component
 * implements injectYLScrollMenuFragment, which fills the fragment's @Inject members.
 * OriginatingElement records the fragment as this interface's source class.
 */
package li.yapp.sdk.features.scrollmenu.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLScrollMenuFragment} has the component inject {@link YLScrollMenuFragment}.
 */
@OriginatingElement(topLevelClass = YLScrollMenuFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLScrollMenuFragment_GeneratedInjector {
  void injectYLScrollMenuFragment(YLScrollMenuFragment yLScrollMenuFragment);
}
