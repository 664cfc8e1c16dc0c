/*
 * Hilt entry point in the fragment component. The fragment's Hilt base class looks it up and calls
 * its one method to fill the fragment's injected fields.
 */
package li.yapp.sdk.features.stampcard.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLStampcardFragment} has the component inject {@link YLStampcardFragment}.
 */
@OriginatingElement(topLevelClass = YLStampcardFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLStampcardFragment_GeneratedInjector {
  /**
   * Sets every injected field of the given fragment from the fragment component's bindings.
   */
  void injectYLStampcardFragment(YLStampcardFragment yLStampcardFragment);
}
