/*
 * Hilt entry point in the fragment component. The fragment's Hilt base class looks this interface
 * up and calls its one method so the fragment's injected fields are filled.
 */
package li.yapp.sdk.features.stampcard.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLScrollStampcardFragment} has the component inject {@link YLScrollStampcardFragment}.
 */
@OriginatingElement(topLevelClass = YLScrollStampcardFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLScrollStampcardFragment_GeneratedInjector {
  /**
   * Sets every injected field of the given fragment from the fragment component's bindings.
   */
  void injectYLScrollStampcardFragment(YLScrollStampcardFragment yLScrollStampcardFragment);
}
