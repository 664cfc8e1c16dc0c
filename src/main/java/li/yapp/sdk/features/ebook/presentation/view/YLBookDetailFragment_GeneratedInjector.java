/*
 * The fragment component implements this method. Hilt_YLBookDetailFragment.inject casts its
 * component to this interface and calls the method once per instance to fill the fragment's
 * injected members.
 */
package li.yapp.sdk.features.ebook.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLBookDetailFragment} has the component inject {@link YLBookDetailFragment}.
 */
@OriginatingElement(topLevelClass = YLBookDetailFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLBookDetailFragment_GeneratedInjector {
  void injectYLBookDetailFragment(YLBookDetailFragment yLBookDetailFragment);
}
