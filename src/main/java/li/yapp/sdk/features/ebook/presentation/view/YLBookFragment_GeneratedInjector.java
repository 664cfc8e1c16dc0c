/*
 * Installed in the fragment component, which therefore implements this method; the book fragment's
 * base class calls it to fill that fragment's injected members.
 */
package li.yapp.sdk.features.ebook.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLBookFragment} has the component inject {@link YLBookFragment}.
 */
@OriginatingElement(topLevelClass = YLBookFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLBookFragment_GeneratedInjector {
  void injectYLBookFragment(YLBookFragment yLBookFragment);
}
