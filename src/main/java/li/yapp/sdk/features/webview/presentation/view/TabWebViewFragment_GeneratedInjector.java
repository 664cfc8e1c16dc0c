/*
 * Declared on the fragment component, so a cast to it gives access to injectTabWebViewFragment.
 * Hilt_TabWebViewFragment.inject makes that call once per fragment instance.
 */
package li.yapp.sdk.features.webview.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_TabWebViewFragment} has the component inject {@link TabWebViewFragment}.
 */
@OriginatingElement(topLevelClass = TabWebViewFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TabWebViewFragment_GeneratedInjector {
  void injectTabWebViewFragment(TabWebViewFragment tabWebViewFragment);
}
