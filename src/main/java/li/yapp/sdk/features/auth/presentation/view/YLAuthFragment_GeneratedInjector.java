/*
 * Installed in the fragment component, so that component implements injectYLAuthFragment and can
 * fill YLAuthFragment's @Inject members when Hilt injects the fragment.
 */
package li.yapp.sdk.features.auth.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the fragment component injects {@link YLAuthFragment}.
 */
@OriginatingElement(topLevelClass = YLAuthFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLAuthFragment_GeneratedInjector {
  void injectYLAuthFragment(YLAuthFragment yLAuthFragment);
}
